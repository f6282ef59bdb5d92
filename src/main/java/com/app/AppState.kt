/*
 * Records the resumed activity through lifecycle callbacks and offers contexts that fall back to
 * the Application. register must be called once with the Application before currentActivity
 * returns anything. Until then, context() gives the Application.
 */
package com.app

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.appctx.AppContext

/** The activity in front. */
object ActivityTracker {
    private var current: Activity? = null

    /** The continue-reading card stays attached while true. */
    @JvmStatic
    var isActive = true

    @JvmStatic
    fun currentActivity(): Activity? = current

    @JvmStatic
    fun context(): Context = current ?: AppContext.get()

    fun register(app: Application) = app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {
            // Set only on resume, so it stays the last resumed activity while that activity is
            // paused or stopped.
            current = activity
        }
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {
            // Cleared only when the destroyed activity is the tracked one, so the end of an older
            // activity keeps a newer one.
            if (current === activity) current = null
        }
    })
}

object AppHolder {
    @JvmStatic
    fun context(): Context = AppContext.get()
}

object AppContext {
    @JvmStatic
    fun get(): Context = com.appctx.AppContext.get()
}

/** App settings: the category the comic pages start from ("" = all). */
object AppSettings {
    val comicCategoryId = ""
}
