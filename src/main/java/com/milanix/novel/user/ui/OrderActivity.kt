/*
 * Lists the account's orders in a shared list layout, paged by a cursor kept on the adapter.
 * refresh(true) clears the cursor and replaces the list; refresh(false) asks for the page after
 * the stored cursor and appends it. The server's next value becomes the new cursor, and an empty
 * one turns load-more off. The page state controller shows empty, content or error, and its retry
 * reloads from the first page.
 */
package com.milanix.novel.user.ui

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.multitype.MultiTypeAdapter
import com.b.widget.CenteredTitleBar
import com.c.data.UserOrder
import com.c.ui.arch.XuArchActivity
import com.common.DataItemType
import com.milanix.novel.user.R
import com.network.ServiceLocator
import com.request.RequestUtils
import com.state.PageStateController
import com.teltavik.api.UserApi
import com.views.bindView

/** 我的订单: the account's orders, newest first, paged by the server's cursor. */
class OrderActivity : XuArchActivity(R.layout.activity_user_list) {
    private val stateController by lazy { PageStateController(this) }
    val adapter = MultiTypeAdapter(DataItemType(UserOrder::class.java, R.layout.item_text) { holder, order ->
        holder.itemView.requireViewById<TextView>(R.id.title).text = "${order.name}  ¥${order.price}"
        holder.itemView.requireViewById<TextView>(R.id.content).text =
            getString(R.string.user_order_item, order.orderId, getString(if (order.status == 1) R.string.user_order_paid else R.string.user_order_unpaid))
    })

    override fun initView() {
        findViewById<CenteredTitleBar>(R.id.toolbar)!!.apply {
            setTitle(R.string.user_vip_orders)
            setNavigationOnClickListener { finish() }
        }
        // Retry resets to the first page, so a failed later page is loaded again from the start.
        stateController.options().onRetry = { refresh(true) }
        findViewById<RecyclerView>(R.id.list)!!.adapter = adapter
        adapter.setOnLoadMoreListener { refresh(false) }
    }

    override fun loadData(refresh: Boolean) = this.refresh(refresh)

    /** Loads the first page again ([reset]) or the next one. */
    fun refresh(reset: Boolean) {
        if (reset) adapter.cursor = ""
        RequestUtils.request(ServiceLocator.get(UserApi::class.java).getOrders(adapter.cursor), this) { page ->
            if (reset) adapter.submitList(page.list) else adapter.appendItems(page.list)
            // A null next is stored as "", the same value a reset uses to ask for the first page.
            adapter.cursor = page.next ?: ""
            adapter.setLoadMoreEnabled(adapter.cursor.isNotEmpty())
            // This checks the whole adapter, not just the page that arrived, so an empty later
            // page keeps the content shown.
            if (adapter.items.isEmpty()) stateController.showEmpty() else stateController.showContent()
        }.onError = { stateController.showError() }
    }
}
