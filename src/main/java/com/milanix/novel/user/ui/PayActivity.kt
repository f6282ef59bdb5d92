/*
 * Loads the goods from the server, shows the list that itemsOf picks and selects its first entry.
 * Tapping a row changes the selection and redraws all rows so the selected one is marked. Pay
 * creates an order for the selected item with the fixed pay type and passes it to PayGateway. It
 * then reads the account again into VipStatus, whatever the gateway returned. GoldPayActivity
 * reuses all of this and only swaps in the gold packs.
 */
package com.milanix.novel.user.ui

import android.content.Context
import android.content.Intent
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.account.VipStatus
import com.multitype.MultiTypeAdapter
import com.api.AppApi
import com.c.ui.arch.XuArchActivity
import com.common.DataItemType
import com.common.ToastHelper
import com.milanix.novel.user.R
import com.milanix.novel.user.data.Goods
import com.milanix.novel.user.data.GoodsItem
import com.network.ServiceLocator
import com.pay.PayGateway
import com.request.RequestUtils
import com.teltavik.api.UserApi
import com.views.bindView

/**
 * Buying a VIP plan: pick one of the goods, then pay. Paying creates the order on the server and hands it to
 * the payment provider; the account is read again afterwards, so VIP shows only once the server says so.
 */
open class PayActivity : XuArchActivity(R.layout.activity_pay) {
    private val list by bindView<RecyclerView>(R.id.list)
    private val orderText by bindView<TextView>(R.id.tv_order)
    private val payButton by bindView<Button>(R.id.btn_pay)
    /**
     * Null until the goods load; pay does nothing while it stays null, for example when the list
     * came back empty.
     */
    private var selected: GoodsItem? = null

    val adapter = MultiTypeAdapter(DataItemType(GoodsItem::class.java, R.layout.item_text) { holder, item ->
        holder.itemView.requireViewById<TextView>(R.id.title).text = "${item.name}  ¥${item.price}"
        holder.itemView.requireViewById<TextView>(R.id.content).text = item.desc
        // Marked by data-class equality, so two items with identical fields would both show as
        // selected.
        holder.itemView.isSelected = item == selected
        holder.itemView.setOnClickListener { select(item) }
    })

    /** The goods this screen sells: the VIP plans. */
    open fun itemsOf(goods: Goods) = goods.vip

    override fun initView() {
        list.adapter = adapter
        payButton.setOnClickListener { pay() }
    }

    override fun loadData(refresh: Boolean) {
        RequestUtils.request(ServiceLocator.get(UserApi::class.java).getGoods(), this) { goods ->
            adapter.submitList(itemsOf(goods))
            // itemsOf is applied again here, so the item selected at first is the first row shown.
            itemsOf(goods).firstOrNull()?.let { select(it) }
        }.onError = { ToastHelper.show(this, it.message ?: "") }
    }

    private fun select(item: GoodsItem) {
        selected = item
        // Rebinding every row is what clears the mark on the previously selected one.
        adapter.notifyDataSetChanged()
    }

    private fun pay() {
        val item = selected ?: return
        RequestUtils.request(ServiceLocator.get(UserApi::class.java).createOrder(item.id, PAY_TYPE), this) { order ->
            if (order == null) return@request
            // When the gateway returns false, the order id is shown on screen and in a toast as
            // unpaid.
            if (!PayGateway.pay(this, order, PAY_TYPE)) {
                orderText.text = getString(R.string.user_pay_unpaid, order.orderId)
                ToastHelper.show(this, orderText.text.toString())
            }
            // Runs right after PayGateway.pay returns, so VIP or gold appears only as far as the
            // server already reports it.
            RequestUtils.request(ServiceLocator.get(AppApi::class.java).getMe(), this) { VipStatus.update(it) }
        }.onError = { ToastHelper.show(this, it.message ?: "") }
    }

    companion object {
        const val PAY_TYPE = "alipay"

        @JvmStatic
        fun start(context: Context) = context.startActivity(Intent(context, PayActivity::class.java))
    }
}

/** Buying gold: the same as [PayActivity] with the gold packs. */
class GoldPayActivity : PayActivity() {
    /**
     * Only the list changes; loading, selection and paying are inherited, including the same pay
     * type.
     */
    override fun itemsOf(goods: Goods) = goods.gold

    companion object {
        @JvmStatic
        fun start(context: Context) = context.startActivity(Intent(context, GoldPayActivity::class.java))
    }
}
