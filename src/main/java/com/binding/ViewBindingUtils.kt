package com.binding

import android.app.Activity
import android.view.View
import android.view.ViewGroup

/** The binding of an activity's content view: `Binding.bind(View)` of [type] on the first child of content. */
object ViewBindingUtils {
    @JvmStatic
    fun <T> bind(activity: Activity, expression: String, type: Class<T>): T {
        val root = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        checkNotNull(root) { expression }
        return type.cast(type.getMethod("bind", View::class.java).invoke(null, root))
    }
}
