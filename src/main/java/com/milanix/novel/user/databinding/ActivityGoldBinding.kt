/*
 * Holds the gold screen's views, each looked up once at construction with requireViewById. That
 * call throws if an id is missing, so the binding must be built on an inflated root of that
 * layout.
 */
package com.milanix.novel.user.databinding

import android.view.View
import com.milanix.novel.user.R

/** The views of ActivityGold's layout, found by id. */
class ActivityGoldBinding(val root: View) {
    val lytState: android.widget.FrameLayout = root.requireViewById(R.id.lyt_state)
    val toolbar: com.b.widget.CenteredTitleBar = root.requireViewById(R.id.toolbar)
    val btnKefu: android.widget.TextView = root.requireViewById(R.id.btn_kefu)
    val btnTask: android.widget.TextView = root.requireViewById(R.id.btn_task)
    val btnHelp: android.widget.TextView = root.requireViewById(R.id.btn_help)
    val list: androidx.recyclerview.widget.RecyclerView = root.requireViewById(R.id.list)
    val refresh: com.scwang.smart.refresh.layout.SmartRefreshLayout = root.requireViewById(R.id.refresh)
    val tvGold: android.widget.TextView = root.requireViewById(R.id.tv_gold)

    companion object {
        // A static entry point for Java callers; it only constructs the binding.
        @JvmStatic
        fun bind(view: View) = ActivityGoldBinding(view)
    }
}
