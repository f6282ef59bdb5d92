/*
 * Turns a layout id and its inflated root view into the binding object for that layout, so
 * DataBindingUtil callers can look up and bind rows. Several layouts share one binding class, and
 * a few branches pass an extra argument to tell variants of the same class apart. Rows that only
 * show one text get a TextItemBinding, whose lambda picks the text out of the bound item. Any
 * layout not listed falls through to TextRowBinding.forLayout.
 */
package androidx.databinding

import android.view.View
import com.databinding.ItemMovieCommonBinding
import com.databinding.TextRowBinding
import android.widget.TextView
import com.milanix.novel.book.R as BookR
import com.milanix.novel.book.data.BookChapter
import com.milanix.novel.video.R as VideoR
import com.milanix.novel.book.databinding.ItemBookBinding
import com.milanix.novel.book.databinding.ItemSearchKeyBinding
import com.milanix.novel.user.R as UserR
import com.milanix.novel.user.databinding.ItemAvatarBinding
import com.milanix.novel.user.databinding.ItemGoldLogBinding
import com.milanix.novel.user.databinding.ItemInviteBinding
import com.databinding.ItemArticleListBinding
import com.databinding.ItemVideoBlockBinding
import com.databinding.ItemVideoListBinding
import com.databinding.ItemVideoTabBinding
import com.databinding.ItemVideo1Binding
import com.databinding.ItemVideoSearchBinding
import com.databinding.ItemVideoSearchKeyBinding
import com.milanix.novel.book.ui.reader.data.NovelLabel

/** The app's layouts that have a (hand-written) binding: layout id → binding on its root view. BR id 4 is `item`. */
class DataBinderMapperImpl : DataBindingUtil.Mapper {
    /** A row whose `item` variable sets its text. */
    private class TextItemBinding(root: View, private val text: (Any?) -> CharSequence) : ViewDataBinding(root) {
        /**
         * Only variable id 4 is handled; returning false for any other id tells the caller this
         * binding has no such variable, and the view is left as it was.
         */
        override fun setVariable(variableId: Int, value: Any?): Boolean {
            if (variableId != 4) return false
            (root as TextView).text = text(value)
            // Returning true reports the variable as taken; the cast on the line above means the
            // layout's root has to be a TextView.
            return true
        }
    }

    /**
     * Branches are tested top to bottom, so if ids from different modules ever coincided, the
     * first listed layout would win; for example, item_search_suggest and the other three
     * search-key layouts all yield an ItemSearchKeyBinding.
     */
    override fun getDataBinder(root: View, layoutId: Int): ViewDataBinding? = when (layoutId) {
        BookR.layout.item_search_key, BookR.layout.item_search_hot_key, BookR.layout.item_search_history_key,
        BookR.layout.item_search_suggest -> ItemSearchKeyBinding(root)
        UserR.layout.item_gold_log -> ItemGoldLogBinding(root)
        UserR.layout.item_invite, UserR.layout.item_invite_user -> ItemInviteBinding(root)
        UserR.layout.item_avatar -> ItemAvatarBinding(root)
        BookR.layout.item_book_search -> ItemBookBinding(root, false)
        BookR.layout.item_book_general, BookR.layout.item_book_block -> ItemBookBinding(root, true)
        VideoR.layout.item_article_list -> ItemArticleListBinding(root)
        VideoR.layout.item_video_block -> ItemVideoBlockBinding(root)
        VideoR.layout.item_video_list -> ItemVideoListBinding(root)
        VideoR.layout.item_video_tab -> ItemVideoTabBinding(root)
        VideoR.layout.item_video_line_dialog -> com.databinding.ItemVideoLineBinding(root)
        VideoR.layout.item_video_group -> com.databinding.ItemVideoGroupBinding(root)
        VideoR.layout.item_video1 -> ItemVideo1Binding(root)
        VideoR.layout.item_video_search -> ItemVideoSearchBinding(root)
        VideoR.layout.item_video_search_hot_key, VideoR.layout.item_video_search_history,
        VideoR.layout.item_video_search_suggest -> ItemVideoSearchKeyBinding(root)
        // The item must be a BookChapter, or the cast throws ClassCastException when the variable
        // is set; the row shows its title.
        BookR.layout.item_book_chapter -> TextItemBinding(root) { (it as BookChapter).title }
        BookR.layout.item_detail_label -> TextItemBinding(root) { (it as NovelLabel).name }
        // Here the bound item itself is the text and must be a String.
        BookR.layout.item_report -> TextItemBinding(root) { it as String }
        VideoR.layout.item_movie_ranking, VideoR.layout.item_movie_general, VideoR.layout.item_movie_list -> ItemMovieCommonBinding(root)
        com.welbeno.app.R.layout.item_comic_reader_chapter -> com.welbeno.reader.binding.ItemComicReaderChapterBindingImpl(root)
        VideoR.layout.item_movie_search -> ItemMovieCommonBinding(root, opens = false)
        VideoR.layout.item_movie_search_chip, VideoR.layout.item_movie_search_hot_key, VideoR.layout.item_movie_search_history,
        VideoR.layout.item_movie_search_suggest, VideoR.layout.item_movie_tab, VideoR.layout.item_movie_tag -> com.databinding.ItemMovieKeyBinding(root)
        else -> TextRowBinding.forLayout(root, layoutId)
    }
}
