package com.context

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

object ContextUnwrapper {
    /** False when [context] belongs to an activity that is finishing or gone. */
    @JvmStatic
    fun isValidContext(context: Context): Boolean {
        var c: Context? = context
        while (c is ContextWrapper) {
            if (c is Activity) return !c.isFinishing && !c.isDestroyed
            c = c.baseContext
        }
        return true
    }
}
