/*
 * Lets the user pick one avatar from a grid fetched from the server and save it to the profile.
 * loadData fills the adapter under a progress dialog. Each row's click goes to onItemClick, which
 * marks one row selected and remembers its id in selectedAvatarId. The update button sends that
 * id; on success it writes the returned avatar into VipStatus and closes with RESULT_OK. Cancel,
 * back, and an update with nothing picked all close without saving.
 */
package com.milanix.novel.user.ui

import android.graphics.Color
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.milanix.novel.user.R
import com.milanix.novel.user.data.UserAvatar
import com.base.rv.itemtype.ItemHolder
import com.b.widget.CenteredTitleBar
import com.click.ViewClickUtils
import com.common.SpacingItemDecoration
import com.c.ui.arch.XuArchActivity
import com.loading.LoadingDialogs
import com.dimens.DimensUtils
import com.grid.GridUtils
import com.network.ServiceLocator
import com.multitype.MultiTypeAdapter as ItemBindingAdapter
import com.common.DataItemType as ViewItemBinding
import com.zenlavia.Logger
import com.account.VipStatus
import com.teltavik.api.UserApi as ProfileApi
import com.request.RequestUtils
import com.window.WindowUtils
import com.views.bindView

/**
 * 头像
 */
class AvatarActivity : XuArchActivity(R.layout.activity_avatar) {

    private val toolbar by bindView<CenteredTitleBar>(R.id.toolbar)

    private val list by bindView<RecyclerView>(R.id.list)

    private val cancelButton by bindView<TextView>(R.id.btn_cancel)

    private val updateButton by bindView<TextView>(R.id.btn_update)

    /**
     * The binder runs on each bind, so the click listener captures that bind's item; after
     * onItemClick swaps in a copy and notifies the row, the rebind gives the listener the new
     * copy.
     */
    private val adapter = ItemBindingAdapter(
        ViewItemBinding(UserAvatar::class.java, R.layout.item_avatar) { holder: ItemHolder, item: UserAvatar ->
            holder.itemView.setOnClickListener {
                onItemClick(holder, item)
            }
            // 4: data-binding variable id of the item
            DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView)?.setVariable(4, item)
        }
    )

    /**
     * Empty until a row is picked; the update button treats empty as nothing to save.
     */
    private var selectedAvatarId: String = ""

    override fun initView() {
        val statusBar = WindowUtils.statusBarController(this)
        statusBar.window.statusBarColor = Color.WHITE
        statusBar.setLightStatusBar(true)

        toolbar.setNavigationOnClickListener {
            finish()
        }

        ViewClickUtils.onClick(cancelButton) {
            finish()
        }

        val itemSpace = DimensUtils.dp(resources, 20).toInt()
        list.addItemDecoration(SpacingItemDecoration(itemSpace, itemSpace))
        list.adapter = adapter
        list.layoutManager = GridLayoutManager(this, GridUtils.spanCount(this, 4))
        list.itemAnimator = null

        ViewClickUtils.onClick(updateButton) {
            // With no pick no request is sent, and the screen closes with no result set.
            if (selectedAvatarId.isEmpty()) return@onClick finish()
            RequestUtils.request(ServiceLocator.get(ProfileApi::class.java).editAvatar(selectedAvatarId), this) { edited ->
                VipStatus.update(VipStatus.info.apply { avatar = edited?.avatar ?: avatar })
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    override fun loadData(refresh: Boolean) {
        val call = RequestUtils.enqueue(ServiceLocator.get(ProfileApi::class.java).getAvatars(), this) { avatars ->
            adapter.items.clear()
            adapter.items.addAll(avatars)
            adapter.notifyDataSetChanged()
        }
        // Without the avatar list there is nothing to choose from, so a failed load closes the
        // screen.
        call.onFailure = { finish() }
        LoadingDialogs.showProgressDialog(call, this, getString(R.string.common_loading))
    }

    private fun onItemClick(holder: ItemHolder, data: UserAvatar) {
        Logger.debug(data.id.toString())
        // Tapping the row that is already selected changes nothing.
        if (data.isSelected) {
            return
        }
        // Rows are replaced with copies rather than edited in place, and only rows whose state
        // changes are notified. For example, with rows A (selected) and B, tapping B makes B a
        // selected copy and A an unselected copy, and two rows redraw.
        adapter.items.forEachIndexed { index, item ->
            val userAvatar = item as UserAvatar
            val isTarget = userAvatar.id == data.id
            if (isTarget) {
                selectedAvatarId = userAvatar.id
                userAvatar.imagePath
                adapter.items[index] = userAvatar.copy(isSelected = true)
                adapter.notifyItemChanged(index)
            } else {
                if (userAvatar.isSelected) {
                    adapter.items[index] = userAvatar.copy(isSelected = false)
                    adapter.notifyItemChanged(index)
                }
            }
        }
    }
}
