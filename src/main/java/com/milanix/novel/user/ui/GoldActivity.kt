/*
 * Shows the signed-in user's gold balance above a paged, filterable list of gold log entries.
 * initView wires the toolbar, route buttons, list, pull-to-refresh, filter buttons and load-more
 * footer, and each of these triggers ends in loadData. loadData adds each page to loadedItems and
 * resubmits the whole list, keeping the paging cursor on the adapter. The loadingInProgress flag
 * allows only one request at a time. A change in user data updates the balance and reloads from
 * the first page.
 */
package com.milanix.novel.user.ui

import android.graphics.Color
import android.view.Window

import com.multitype.MultiTypeAdapter
import com.teltavik.api.UserApi
import com.milanix.novel.user.R
import com.milanix.novel.user.data.GoldLog
import com.milanix.novel.user.databinding.ActivityGoldBinding
import com.base.rv.itemtype.ItemHolder
import com.c.ui.arch.XuArchActivity
import com.common.DataItemType
import com.zalratec.decor.DividerDecoration
import com.delegate.ValueDelegate
import com.filter.FilterViewModel
import com.footer.LoadMoreFooter
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.loading.LoadingDialogs
import com.network.ServiceLocator
import com.request.RequestUtils
import com.account.ConfigProvider
import com.account.VipStatus
import com.state.PageStateHelper
import com.support.Tools
import com.dimens.DimensUtils as Dimens
import com.fendarel.RouteUtils as ViewUtils
import com.window.WindowUtils

import java.util.ArrayList

class GoldActivity : XuArchActivity(R.layout.activity_gold) {

    val viewBinding by lazy {
        Tools.bindContentView(this, "contentView()", ActivityGoldBinding::class.java) as ActivityGoldBinding
    }
    private val stateLayout by lazy { PageStateHelper(viewBinding.lytState) }
    private val adapter = MultiTypeAdapter(
        DataItemType(GoldLog::class.java, R.layout.item_gold_log) { holder: ItemHolder, item: Any? ->
            // Bind the row item to the data-binding variable with id 4
            DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView)?.setVariable(4, item)
        }
    )
    /**
     * Maps each filter button id to the filter code sent to getGoldLogs; for example, pressing
     * btn_filter_sub makes filterType "2".
     */
    private val filterOptions = mapOf(
        R.id.btn_filter_default to "0",
        R.id.btn_filter_add to "1",
        R.id.btn_filter_sub to "2",
    )
    private val filterViewModel by lazy { FilterViewModel(this, filterOptions) }
    /**
     * Stored selection with default "0"; it only seeds filterType and the selected button at
     * setup.
     */
    private var filter: String by ValueDelegate("0", 2)
    /**
     * The filter value actually sent with requests, updated by filterViewModel.onSelected.
     */
    private var filterType = "0"
    /**
     * Holds every row loaded since the last reset; the adapter is given this same list after each
     * page.
     */
    private val loadedItems = ArrayList<GoldLog>()
    /**
     * Set before a request starts and cleared in onFinally, so refresh or load-more calls that
     * overlap a running request are dropped, not queued.
     */
    private var loadingInProgress = false

    override fun initView() {
        // Retry continues from the current cursor instead of restarting from the first page.
        stateLayout.errorState().onRetry = { loadData(false) }
        WindowUtils.barController(this).apply {
            (barWindow as Window).statusBarColor = Color.WHITE
            setLightStatusBar(true)
        }
        viewBinding.apply {
            toolbar.setNavigationOnClickListener { finish() }
            // Uses the user's own kefu URL first; if it is empty, falls back to the configured
            // user-center one, and to "" when there is no config.
            val kefuUrl = VipStatus.me.getKefuUrl().ifEmpty { ConfigProvider.config()?.getUserCenterUrls()?.getKefu() ?: "" }
            ViewUtils.bindRoute(btnKefu, kefuUrl)
            ViewUtils.bindRoute(btnTask, "user/task")
            // With no configured gold help URL, the help button opens the same target as the kefu
            // button.
            val helpUrl = ConfigProvider.config()?.getUserCenterUrls()?.getGoldHelp() ?: kefuUrl
            ViewUtils.bindRoute(btnHelp, helpUrl)
            val dividerItemDecoration = DividerDecoration(4).apply {
                setDividerStyle(Dimens.dpToPx(resources, 0.5F), 0xFFEDEEF7.toInt())
            }
            list.addItemDecoration(dividerItemDecoration)
            list.itemAnimator = null
            list.adapter = adapter
            refresh.setOnRefreshListener {
                loadData(true)
            }
        }
        VipStatus.me.apply {
            viewBinding.tvGold.text = this.getGold().toString()
        }
        // Each user-data change refreshes the balance text and reloads the list from page one.
        VipStatus.userLiveData.observe(this) {
            viewBinding.tvGold.text = VipStatus.me.getGold().toString()
            loadData(true)
        }
        filterType = filter
        filterViewModel.select(filter)
        filterViewModel.onSelected = {
            filterType = it
            loadData(true)
        }
        adapter.setLoadMoreFooter(LoadMoreFooter(0, 15))
        // Load-more stays off until a page returns a non-empty next cursor.
        adapter.setLoadMoreEnabled(false)
        adapter.setOnLoadMoreListener {
            loadData(false)
        }
    }

    override fun loadData(reset: Boolean) {
        // Calls made while a request is running return without doing anything.
        if (loadingInProgress) return
        // Logged-out users get the empty state; the spinner is stopped here because no request,
        // and so no onFinally, will run.
        if (!VipStatus.isLoggedIn()) {
            viewBinding.refresh.finishRefresh()
            stateLayout.showEmpty()
            return
        }
        loadingInProgress = true
        // A reset drops the collected rows and clears the cursor, so the request asks for the
        // first page.
        if (reset) {
            loadedItems.clear()
            adapter.cursor = ""
        }
        val request = RequestUtils.request(
            ServiceLocator.get(UserApi::class.java).getGoldLogs(filterType, adapter.cursor),
            this
        ) { page ->
            loadedItems.addAll(page.list)
            adapter.submitList(loadedItems)
            // A null next becomes "", which turns load-more off; for example, a last page with
            // next=null leaves cursor "" and the footer disabled.
            adapter.cursor = page.next ?: ""
            adapter.setLoadMoreEnabled(adapter.cursor.isNotEmpty())
            // The empty state is judged on all rows collected so far, not only on this page.
            if (loadedItems.isEmpty()) stateLayout.showEmpty() else stateLayout.showContent()
        }
        request.onError = {
            stateLayout.showError()
        }
        // onFinally runs after success and after error, so the guard is always released and the
        // refresh spinner always stops.
        request.onFinally.add {
            loadingInProgress = false
            viewBinding.refresh.finishRefresh()
        }
        LoadingDialogs.attach(request, this, getString(R.string.common_loading))
    }
}
