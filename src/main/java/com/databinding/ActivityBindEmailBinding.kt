package com.databinding

import android.view.View
import com.milanix.novel.user.R

/** The views of ActivityBindEmail's layout, found by id. */
class ActivityBindEmailBinding(val root: View) {
    val toolbar: com.b.widget.CenteredTitleBar = root.requireViewById(R.id.toolbar)
    val etEmail: android.widget.EditText = root.requireViewById(R.id.et_email)
    val etCode: android.widget.EditText = root.requireViewById(R.id.et_code)
    val btnGetCode: android.widget.Button = root.requireViewById(R.id.btn_get_code)
    val btnVerify: android.widget.Button = root.requireViewById(R.id.btn_verify)
    val btnBind: android.widget.Button = root.requireViewById(R.id.btn_bind)

    companion object {
        @JvmStatic
        fun bind(view: View) = ActivityBindEmailBinding(view)
    }
}
