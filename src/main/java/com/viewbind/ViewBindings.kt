package com.viewbind

import android.app.Activity
import android.view.View
import androidx.activity.ComponentActivity

/** Binding helpers of screens. */
object ViewBindings {
    /** A screen's binding, made on first use (after setContentView) by [create]. */
    @JvmStatic
    fun <T> bindingLazy(activity: ComponentActivity, create: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, create)

    /** A view of the screen by id, looked up on first use. */
    @JvmStatic
    fun <T : View> viewLazy(activity: Activity, id: Int): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) { activity.findViewById<T>(id)!! }
}
