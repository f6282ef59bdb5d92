/*
 * Before launching a route target, this handler checks which activity is in front and, when it is
 * not the main screen, opens the "main" route through Router first. The request's target string is
 * then passed to AppLauncher whether or not that extra step ran.
 */
package com.milanix.novel.comic.ui.home

import android.net.Uri
import android.os.Bundle
import com.app.ActivityTracker
import com.app.AppLauncher
import com.sybelix.HashHelper
import com.fendarel.RouteHandler
import android.net.Uri as RouteOptions
import com.fendarel.RouteRequest
import com.fendarel.Router

class ComicTabRouteCall : RouteHandler {
    override fun call(request: RouteRequest) {
        val activity = ActivityTracker.currentActivity()
        // With no tracked activity, the main-screen step is skipped but the launch below still
        // runs.
        if (activity != null) {
            val className: String = activity.getComponentName().className
            // This is a substring test, so any activity whose class name contains "MainActivity"
            // counts as the main screen.
            val isMain: Boolean = className.contains("MainActivity")
            // Another screen is on top: open the main screen first
            if (!isMain) {
                val isValid: android.os.Bundle = android.os.Bundle()
                val appConfig: Uri = Uri.parse("main")
                val options: RouteOptions = HashHelper.checkParsed(appConfig, "parse(uri)")
                Router.open(request.context, appConfig, isValid, null, options)
            }
        }
        // This runs on every call, after any main route opened above.
        val target: String = request.target.toString()
        AppLauncher.instance.launch(target)
    }
}
