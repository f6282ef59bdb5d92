package com.exit

import android.app.Activity

/** Leaves the app from a screen: finishes the screen and the ones below it. */
object AppExit {
    @JvmStatic
    fun exit(activity: Activity) {
        activity.finishAffinity()
    }
}
