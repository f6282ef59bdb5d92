package com.context

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.appcompat.app.AppCompatActivity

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

    /** The activity [context] belongs to (through its wrappers), or null. */
    @JvmStatic
    fun findActivity(context: Context): AppCompatActivity? = unwrap(context) as? AppCompatActivity

    /** The innermost activity under [context]'s wrappers, or [context] itself when there is none. */
    @JvmStatic
    fun unwrap(context: Context): Context {
        var c: Context = context
        while (c !is Activity && c is ContextWrapper) c = c.baseContext ?: break
        return c
    }
}
