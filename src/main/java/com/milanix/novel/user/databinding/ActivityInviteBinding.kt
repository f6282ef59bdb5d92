/*
 * Holds the invite screen's views, each found once at construction with requireViewById. A missing
 * id throws there, and a view of another class fails the typed assignment there too.
 */
package com.milanix.novel.user.databinding

import android.view.View
import com.milanix.novel.user.R

/** The views of ActivityInvite's layout, found by id. */
class ActivityInviteBinding(val root: View) {
    val toolbar: com.b.widget.CenteredTitleBar = root.requireViewById(R.id.toolbar)
    val btnInviteList: android.widget.TextView = root.requireViewById(R.id.btn_invite_list)
    val tvInviteCode: android.widget.TextView = root.requireViewById(R.id.tv_invite_code)
    val tvAppUrl: android.widget.TextView = root.requireViewById(R.id.tv_app_url)
    val tvAppEmail: android.widget.TextView = root.requireViewById(R.id.tv_app_email)
    val listInvite: androidx.recyclerview.widget.RecyclerView = root.requireViewById(R.id.list_invite)
    /**
     * Typed as a plain View, so a view of any class with this id fits.
     */
    val lytInviteCount: android.view.View = root.requireViewById(R.id.lyt_invite_count)
    val tvInviteNum: android.widget.TextView = root.requireViewById(R.id.tv_invite_num)
    val tvOperatingDesc: android.widget.TextView = root.requireViewById(R.id.tv_operating_desc)
    val btnCopy: android.widget.Button = root.requireViewById(R.id.btn_copy)
    val btnShare: android.widget.Button = root.requireViewById(R.id.btn_share)

    companion object {
        @JvmStatic
        fun bind(view: View) = ActivityInviteBinding(view)
    }
}
