package com.databinding

import android.view.View
import com.milanix.novel.user.R

/** The views of ActivityBindPhone's layout, found by id. */
class ActivityBindPhoneBinding(val root: View) {
    val toolbar: com.b.widget.CenteredTitleBar = root.requireViewById(R.id.toolbar)
    val spinnerRegion: android.widget.Spinner = root.requireViewById(R.id.spinner_region)
    val etPhone: android.widget.EditText = root.requireViewById(R.id.et_phone)
    val etCode: android.widget.EditText = root.requireViewById(R.id.et_code)
    val btnGetCode: android.widget.Button = root.requireViewById(R.id.btn_get_code)
    val btnVerify: android.widget.Button = root.requireViewById(R.id.btn_verify)
    val btnBind: android.widget.Button = root.requireViewById(R.id.btn_bind)

    companion object {
        @JvmStatic
        fun bind(view: View) = ActivityBindPhoneBinding(view)
    }
}
