/*
 * Holds the bind screen's views, resolved when the binding is constructed directly or through
 * bind; requireViewById throws if an id is absent, so layout edits must keep every id.
 */
package com.databinding

import android.view.View
import com.milanix.novel.user.R

/** The views of ActivityBind's layout, found by id. */
class ActivityBindBinding(val root: View) {
    val toolbar: com.b.widget.CenteredTitleBar = root.requireViewById(R.id.toolbar)
    val layoutInvite: android.widget.TextView = root.requireViewById(R.id.layout_invite)
    val tvDescription: android.widget.TextView = root.requireViewById(R.id.tv_description)
    val etCode: android.widget.EditText = root.requireViewById(R.id.et_code)
    val btnBind: android.widget.Button = root.requireViewById(R.id.btn_bind)

    companion object {
        @JvmStatic
        fun bind(view: View) = ActivityBindBinding(view)
    }
}
