package com.milanix.novel.user.ui

import android.view.View
import com.account.VipStatus
import com.api.AppApi
import com.c.data.Me
import com.c.data.XuSimpleNullResult
import com.c.ui.arch.XuArchActivity
import com.common.ToastHelper
import com.fendarel.RouteUtils
import com.milanix.novel.user.R
import com.network.ServiceLocator
import com.request.RequestUtils
import retrofit2.Call

/** The steps of binding a phone or an email (ask for a code, check it, bind) and of restoring an account. */
internal object BindSteps {
    private val CODE = Regex("\\d{6}")

    /** Asks the server to send a code; a wrong number or address gets the server's message. */
    fun sendCode(activity: XuArchActivity, call: Call<XuSimpleNullResult<Boolean>>) {
        RequestUtils.request(call, activity) { activity.toast(R.string.user_bind_code_sent) }
            .onError = { ToastHelper.show(activity, it.message ?: "") }
    }

    /** Bind is possible once the typed code has the code's form (6 digits). */
    fun verify(activity: XuArchActivity, code: String, bindButton: View) {
        bindButton.isEnabled = CODE.matches(code.trim())
        activity.toast(if (bindButton.isEnabled) R.string.user_bind_verify_ok else R.string.user_bind_verify_bad)
    }

    /** Binds (or edits), then reads the account again (it now carries the change) and closes the screen. */
    fun <T> bind(activity: XuArchActivity, call: Call<XuSimpleNullResult<T>>, done: Int = R.string.user_bind_success) {
        RequestUtils.request(call, activity) {
            activity.toast(done)
            RequestUtils.request(ServiceLocator.get(AppApi::class.java).getMe(), activity) { me ->
                VipStatus.update(me)
                activity.finish()
            }
        }.onError = { ToastHelper.show(activity, it.message ?: "") }
    }

    /** Restores: the account the server answers becomes the one in use, and the main screen opens with it. */
    fun restore(activity: XuArchActivity, call: Call<XuSimpleNullResult<Me>>) {
        RequestUtils.request(call, activity) { me ->
            // A restore may answer no account (null data): the one in use stays.
            me?.let { VipStatus.update(it) }
            activity.toast(R.string.user_restore_success)
            RouteUtils.navigate(activity, "main")
        }.onError = { ToastHelper.show(activity, it.message ?: "") }
    }
}
