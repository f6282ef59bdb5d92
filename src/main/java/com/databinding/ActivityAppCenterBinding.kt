/*
 * Looks up the app-center screen's views once, at construction; requireViewById throws at once if
 * the layout lacks an id, so a missing view fails here rather than later.
 */
package com.databinding

import android.view.View
import com.milanix.novel.user.R

/** The views of ActivityAppCenter's layout, found by id. */
class ActivityAppCenterBinding(val root: View) {
    val toolbar: com.b.widget.CenteredTitleBar = root.requireViewById(R.id.toolbar)
    val list: androidx.recyclerview.widget.RecyclerView = root.requireViewById(R.id.list)
    val contentLayout: android.widget.FrameLayout = root.requireViewById(R.id.lyt_state)

    companion object {
        @JvmStatic
        fun bind(view: View) = ActivityAppCenterBinding(view)
    }
}
