package androidx.databinding

import android.view.View
import com.databinding.TextRowBinding
import com.milanix.novel.book.R as BookR
import com.milanix.novel.book.databinding.ItemBookBinding
import com.milanix.novel.book.databinding.ItemSearchKeyBinding
import com.databinding.ItemArticleListBinding
import com.databinding.ItemVideoBlockBinding
import com.databinding.ItemVideoListBinding
import com.databinding.ItemVideoTabBinding
import com.databinding.ItemVideo1Binding
import com.databinding.ItemVideoSearchBinding
import com.databinding.ItemVideoSearchKeyBinding
import com.milanix.novel.video.R as VideoR

/** The app's layouts that have a (hand-written) binding: layout id → binding on its root view. */
class DataBinderMapperImpl : DataBindingUtil.Mapper {
    override fun getDataBinder(root: View, layoutId: Int): ViewDataBinding? = when (layoutId) {
        BookR.layout.item_search_key, BookR.layout.item_search_hot_key, BookR.layout.item_search_history_key,
        BookR.layout.item_search_suggest -> ItemSearchKeyBinding(root)
        BookR.layout.item_book_search -> ItemBookBinding(root, false)
        BookR.layout.item_book_general, BookR.layout.item_book_block -> ItemBookBinding(root, true)
        VideoR.layout.item_article_list -> ItemArticleListBinding(root)
        VideoR.layout.item_video_block -> ItemVideoBlockBinding(root)
        VideoR.layout.item_video_list -> ItemVideoListBinding(root)
        VideoR.layout.item_video_tab -> ItemVideoTabBinding(root)
        VideoR.layout.item_video1 -> ItemVideo1Binding(root)
        VideoR.layout.item_video_search -> ItemVideoSearchBinding(root)
        VideoR.layout.item_video_search_hot_key, VideoR.layout.item_video_search_history,
        VideoR.layout.item_video_search_suggest -> ItemVideoSearchKeyBinding(root)
        else -> TextRowBinding.forLayout(root, layoutId)
    }
}
