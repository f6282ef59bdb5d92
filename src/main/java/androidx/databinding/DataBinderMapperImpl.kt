package androidx.databinding

import android.view.View
import com.milanix.novel.user.R
import com.milanix.novel.user.databinding.ItemAvatarBinding
import com.milanix.novel.user.databinding.ItemGoldLogBinding
import com.milanix.novel.user.databinding.ItemInviteBinding

/**
 * The app's layout → binding table, which the data binding compiler generates under this name and the
 * DataBindingUtil stand-in looks up. One line per data-bound layout.
 */
class DataBinderMapperImpl : DataBindingUtil.Mapper {
    override fun getDataBinder(view: View, layoutId: Int): ViewDataBinding? = when (layoutId) {
        R.layout.item_gold_log -> ItemGoldLogBinding(view)
        R.layout.item_invite, R.layout.item_invite_user -> ItemInviteBinding(view)
        R.layout.item_avatar -> ItemAvatarBinding(view)
        else -> null
    }
}
