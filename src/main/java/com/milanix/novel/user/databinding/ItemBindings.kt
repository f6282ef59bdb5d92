/*
 * Row bindings for three list layouts: a gold log entry, an invited user and an avatar. Each
 * setVariable casts the value and writes it into views found once at construction. It reports
 * success only for the item id in BR.
 */
package com.milanix.novel.user.databinding

import android.text.format.DateFormat
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import coil.load
import com.milanix.novel.user.R
import com.milanix.novel.user.data.GoldLog
import com.milanix.novel.user.data.InvitationUser
import com.milanix.novel.user.data.UserAvatar

/** BR ids of the row layouts' variables. */
object BR {
    /**
     * The one variable id these rows accept; setVariable answers true only for it.
     */
    const val item = 4
}

/** item_gold_log: a gold log row, "+10" / "-5". */
class ItemGoldLogBinding(root: View) : ViewDataBinding(root) {
    private val title: TextView = root.requireViewById(R.id.title)
    private val amount: TextView = root.requireViewById(R.id.amount)

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        // A null value or one of another type is ignored and reported as not set.
        val item = value as? GoldLog ?: return false
        title.text = item.title
        // Only gains get a plus sign: 10 shows "+10", while -5 shows "-5" and 0 shows "0" through
        // toString.
        amount.text = if (item.amount > 0) "+${item.amount}" else item.amount.toString()
        // The views are filled whatever variableId is; only the return value depends on it.
        return variableId == BR.item
    }
}

/** item_invite and item_invite_user: an invited user. */
class ItemInviteBinding(root: View) : ViewDataBinding(root) {
    private val nickname: TextView = root.requireViewById(R.id.nickname)
    /**
     * Looked up with findViewById and kept nullable, so a layout without an avatar or time view
     * just skips that field.
     */
    private val avatar: ImageView? = root.findViewById<ImageView>(R.id.avatar)
    private val time: TextView? = root.findViewById<TextView>(R.id.time)

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        val item = value as? InvitationUser ?: return false
        nickname.text = item.nickname
        avatar?.load(item.avatar)
        // createdAt is read as seconds and turned into milliseconds for DateFormat, so 86400
        // becomes 86400000 ms, one day after the epoch.
        time?.text = DateFormat.format("yyyy-MM-dd", item.createdAt * 1000)
        return variableId == BR.item
    }
}

/** item_avatar: an avatar, marked when selected. */
class ItemAvatarBinding(root: View) : ViewDataBinding(root) {
    private val avatar: ImageView = root.requireViewById(R.id.avatar)
    private val selected: TextView = root.requireViewById(R.id.selected)

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        val item = value as? UserAvatar ?: return false
        avatar.load(item.imagePath)
        selected.visibility = if (item.isSelected) View.VISIBLE else View.GONE
        return variableId == BR.item
    }
}
