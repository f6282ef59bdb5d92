package com.bindingutil

import android.app.Activity
import com.sybelix.HashHelper

/** Binds the activity's content view to a binding class (its static bind(View) or its View constructor). */
object BindingFactory {
    @JvmStatic
    fun create(activity: Activity, expression: String, type: Class<*>): Any = HashHelper.bindContentView(activity, expression, type)
}
