/*
 * Fills the mine tab from VipStatus. bind draws the cached account right away and again on each
 * userLiveData change. Every resume, and every show after being hidden, calls refresh. refresh
 * fetches the account into VipStatus.update and reloads the unread count. A read-message event
 * reloads only the count.
 */
package com.mine

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import coil.load
import com.account.VipStatus
import com.api.AppApi
import com.c.data.Me
import com.events.EventBus
import com.milanix.novel.user.R
import com.network.ServiceLocator
import com.request.RequestUtils
import com.teltavik.api.MessageApi
import com.views.track

/**
 * The "mine" tab: the account's name, avatar, VIP state and gold, the unread message count, and rows that open
 * the user centre's screens. The account and the count are read again each time the tab shows.
 */
class MineFragment : Fragment(R.layout.fragment_mine) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val rows = mapOf(
            R.id.row_vip to "user/vip", R.id.row_gold to "user/gold", R.id.row_invite to "user/invite",
            R.id.row_bind to "user/bind", R.id.row_bind_phone to "bind/phone", R.id.row_bind_email to "bind/email",
            R.id.row_favor to "user/favor?tab=novel", R.id.row_msg to "user/msg", R.id.row_avatar to "user/avatar",
            R.id.row_voucher to "user/vouchers", R.id.row_app_center to "app_center", R.id.row_settings to "setting/user",
        )
        // Each row opens its route through track. requireViewById throws if a listed row is
        // missing from the layout.
        rows.forEach { (id, route) -> view.requireViewById<View>(id).track(route) }
        view.requireViewById<View>(R.id.row_feedback).setOnClickListener {
            // Without a config the mail parameter is empty, and the feedback route still opens.
            val mail = com.account.ConfigProvider.get()?.foreverRandom?.email.orEmpty()
            com.fendarel.RouteUtils.navigate(requireContext(), "email/call?mail=$mail")
        }
        // The cached account is drawn first, and the observer redraws it on each later change.
        bind(VipStatus.info)
        VipStatus.userLiveData.observe(viewLifecycleOwner) { bind(it) }
        EventBus.observe(viewLifecycleOwner, "event_read_message") { loadUnread() }
    }

    override fun onResume() {
        super.onResume()
        refresh()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Showing or hiding a fragment does not call onResume, so a tab shown again refreshes
        // here.
        if (!hidden) refresh()
    }

    private fun refresh() {
        RequestUtils.request(ServiceLocator.get(AppApi::class.java).getMe(), this) { VipStatus.update(it) }
        loadUnread()
    }

    private fun loadUnread() {
        // A total of 0 or less clears the badge instead of showing 0. For example, a total of 3
        // shows "3".
        RequestUtils.request(ServiceLocator.get(MessageApi::class.java).getUnreadCount(), this) { count ->
            view?.findViewById<TextView>(R.id.msg_count)?.text = if (count.total > 0) count.total.toString() else ""
        }
    }

    private fun bind(me: Me) {
        // Does nothing when the fragment has no view.
        val root = view ?: return
        root.requireViewById<ImageView>(R.id.avatar).load(me.avatar)
        root.requireViewById<TextView>(R.id.nickname).text = me.nickname
        // A VIP sees the type name and the remaining days joined by a middle dot. Anyone else sees
        // one fixed string.
        root.requireViewById<TextView>(R.id.vip_status).text = if (VipStatus.isVip()) {
            getString(R.string.user_vip_yes, me.vip.typeName) + " · " + getString(R.string.user_vip_time, VipStatus.remainingDays())
        } else {
            getString(R.string.user_vip_not_yet)
        }
        root.requireViewById<TextView>(R.id.gold).text = getString(R.string.user_mine_gold_count, me.gold)
    }
}
