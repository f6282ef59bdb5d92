package com.databinding

import android.view.View
import com.milanix.novel.user.R

/**
 * The views that the bind-phone and bind-email layouts share, found by id: the code and its buttons. Each screen's
 * binding adds the field the code is sent to.
 */
open class BindCodeBinding(val root: View) {
    val toolbar: com.b.widget.CenteredTitleBar = root.requireViewById(R.id.toolbar)
    val etCode: android.widget.EditText = root.requireViewById(R.id.et_code)
    val btnGetCode: android.widget.Button = root.requireViewById(R.id.btn_get_code)
    val btnVerify: android.widget.Button = root.requireViewById(R.id.btn_verify)
    val btnBind: android.widget.Button = root.requireViewById(R.id.btn_bind)
}

/** The views of activity_bind_phone: the number and its dialling region. */
class ActivityBindPhoneBinding(root: View) : BindCodeBinding(root) {
    val spinnerRegion: android.widget.Spinner = root.requireViewById(R.id.spinner_region)
    val etPhone: android.widget.EditText = root.requireViewById(R.id.et_phone)
}

/** The views of activity_bind_email: the address. */
class ActivityBindEmailBinding(root: View) : BindCodeBinding(root) {
    val etEmail: android.widget.EditText = root.requireViewById(R.id.et_email)
}
