package com.viewbind

import androidx.activity.ComponentActivity

/** Binding helpers of screens. */
object ViewBindings {
    /** A screen's binding, made on first use (after setContentView) by [create]. */
    @JvmStatic
    fun <T> bindingLazy(activity: ComponentActivity, create: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, create)
}
