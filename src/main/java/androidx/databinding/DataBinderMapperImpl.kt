package androidx.databinding

import android.view.View
import com.milanix.novel.book.R as BookR
import com.milanix.novel.book.databinding.ItemBookBinding
import com.milanix.novel.book.databinding.ItemSearchKeyBinding
import com.milanix.novel.user.R as UserR
import com.milanix.novel.user.databinding.ItemAvatarBinding
import com.milanix.novel.user.databinding.ItemGoldLogBinding
import com.milanix.novel.user.databinding.ItemInviteBinding

/** The app's layouts that have a (hand-written) binding: layout id → binding on its root view. */
class DataBinderMapperImpl : DataBindingUtil.Mapper {
    override fun getDataBinder(root: View, layoutId: Int): ViewDataBinding? = when (layoutId) {
        BookR.layout.item_search_key, BookR.layout.item_search_hot_key, BookR.layout.item_search_history_key,
        BookR.layout.item_search_suggest -> ItemSearchKeyBinding(root)
        BookR.layout.item_book_search, BookR.layout.item_book_general, BookR.layout.item_book_block -> ItemBookBinding(root)
        UserR.layout.item_gold_log -> ItemGoldLogBinding(root)
        UserR.layout.item_invite, UserR.layout.item_invite_user -> ItemInviteBinding(root)
        UserR.layout.item_avatar -> ItemAvatarBinding(root)
        else -> null
    }
}
