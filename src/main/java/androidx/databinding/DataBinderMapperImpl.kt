package androidx.databinding

import android.view.View
import com.databinding.ItemMovieCommonBinding
import com.databinding.TextRowBinding
import com.milanix.novel.book.R as BookR
import com.milanix.novel.video.R as VideoR
import com.milanix.novel.book.databinding.ItemBookBinding
import com.milanix.novel.book.databinding.ItemSearchKeyBinding

/** The app's layouts that have a (hand-written) binding: layout id → binding on its root view. */
class DataBinderMapperImpl : DataBindingUtil.Mapper {
    override fun getDataBinder(root: View, layoutId: Int): ViewDataBinding? = when (layoutId) {
        BookR.layout.item_search_key, BookR.layout.item_search_hot_key, BookR.layout.item_search_history_key,
        BookR.layout.item_search_suggest -> ItemSearchKeyBinding(root)
        BookR.layout.item_book_search, BookR.layout.item_book_general, BookR.layout.item_book_block -> ItemBookBinding(root)
        VideoR.layout.item_movie_ranking, VideoR.layout.item_movie_general, VideoR.layout.item_movie_list -> ItemMovieCommonBinding(root)
        else -> TextRowBinding.forLayout(root, layoutId)
    }
}
