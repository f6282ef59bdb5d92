package com.support

import androidx.appcompat.app.AppCompatActivity
import com.c.ui.arch.XuArchActivity
import com.zenlavia.Logger

object Tools {
    /** The content view's binding of [type]; [expression] names the call site for the null check. */
    @JvmStatic
    fun <T> bindContentView(activity: AppCompatActivity, expression: String, type: Class<T>): T =
        checkNotNull(XuArchActivity.bindContent(activity, type)) { expression }

    @JvmStatic
    fun log(key: String, value: String?) = Logger.log(key, value.toString())
}
