package com.tracking

import android.app.Application
import com.appctx.AppContext
import com.c.ui.arch.XuArchActivity

/** The application and the screen in front, for code without a context of its own. */
object ActivityTracker {
    @JvmStatic
    fun application(): Application = AppContext.get()

    /** The screen in front, when it is one of the app's own. */
    @JvmStatic
    fun currentActivity(): XuArchActivity? = com.app.ActivityTracker.currentActivity() as? XuArchActivity
}
