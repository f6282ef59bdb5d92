/*
 * Shows the full paged list of invited users, with views looked up by id. initView connects
 * pull-to-refresh, error retry and the load-more footer to loadData. loadData keeps the paging
 * cursor on the adapter. A reset load replaces the list, and any other load appends to it.
 */
package com.milanix.novel.user.ui

import android.graphics.Color
import android.view.View
import android.view.Window

import androidx.recyclerview.widget.RecyclerView

import com.multitype.MultiTypeAdapter
import com.teltavik.api.UserApi
import com.milanix.novel.user.R
import com.milanix.novel.user.data.InvitationUser
import com.base.rv.itemtype.ItemHolder
import com.b.widget.CenteredTitleBar
import com.c.ui.arch.XuArchActivity
import com.common.DataItemType
import com.footer.LoadMoreFooter
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.loading.LoadingDialogs
import com.network.ServiceLocator
import com.request.RequestUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.state.PageStateHelper
import com.views.bindView
import com.window.WindowUtils

class InviteListActivity : XuArchActivity(R.layout.activity_invite_list) {

    private val toolbar by bindView<CenteredTitleBar>(R.id.toolbar)
    private val list by bindView<RecyclerView>(R.id.list)
    private val titleLayout by bindView<View>(R.id.lyt_title)
    private val refreshLayout by bindView<SmartRefreshLayout>(R.id.refresh)
    private val adapter = MultiTypeAdapter(
        DataItemType(InvitationUser::class.java, R.layout.item_invite_user) { holder: ItemHolder, item: Any? ->
            // Bind the row item to the data-binding variable with id 4
            DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView)?.setVariable(4, item)
        }
    )
    private val stateLayout by bindView<View>(R.id.lyt_state)
    private val stateHelper by lazy {
        PageStateHelper(stateLayout)
    }

    override fun initView() {
        WindowUtils.barController(this).apply {
            (barWindow as Window).statusBarColor = Color.WHITE
            setLightStatusBar(true)
        }
        toolbar.setNavigationOnClickListener {
            finish()
        }
        // Retry continues from the current cursor rather than the first page.
        stateHelper.errorState().onRetry = { loadData(false) }
        list.apply {
            itemAnimator = null
            adapter = this@InviteListActivity.adapter
        }
        refreshLayout.setOnRefreshListener {
            loadData(true)
        }
        adapter.setLoadMoreFooter(LoadMoreFooter(0, 15))
        // Load-more stays off until a page reports a next cursor.
        adapter.setLoadMoreEnabled(false)
        adapter.setOnLoadMoreListener {
            loadData(false)
        }
    }

    override fun loadData(reset: Boolean) {
        // Clearing the cursor makes the request fetch the first page.
        if (reset) {
            adapter.cursor = ""
        }
        val request = RequestUtils.request(ServiceLocator.get(UserApi::class.java).getInvitations(adapter.cursor), this) { page ->
            if (reset) adapter.submitList(page.list) else adapter.appendItems(page.list)
            // A null next becomes "", which turns load-more off after the last page.
            adapter.cursor = page.next ?: ""
            adapter.setLoadMoreEnabled(adapter.cursor.isNotEmpty())
            // The empty state is checked against all adapter items after the update, so an empty
            // later page keeps the content visible.
            if (adapter.items.isEmpty()) stateHelper.showEmpty() else stateHelper.showContent()
        }
        request.onError = {
            stateHelper.showError()
        }
        // Runs after success or error, so the refresh spinner always stops.
        request.onFinally.add {
            refreshLayout.finishRefresh()
        }
        LoadingDialogs.attach(request, this, getString(R.string.common_loading))
    }
}
