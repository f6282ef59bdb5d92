package com.util

import android.app.Activity
import com.sybelix.HashHelper

object CommonUtils {
    /** The view binding of the activity's content view. */
    @JvmStatic
    fun bindView(activity: Activity, expression: String, type: Class<*>): Any = HashHelper.bindContentView(activity, expression, type)

    @JvmStatic
    fun mergeMaps(a: Map<String, Any?>, b: Map<String, Any?>): Map<String, Any?> = a + b

    /** Registers [fragment] as the main screen's tab [name]. */
    @JvmStatic
    fun registerFragment(fragment: Class<out androidx.fragment.app.Fragment>, name: String) {
        com.routing.TabRegistry.tabs[name] = fragment
    }

    @JvmStatic
    fun createLazy(initializer: (Any?) -> Unit): Lazy<Unit> = lazy { initializer(null) }
}
