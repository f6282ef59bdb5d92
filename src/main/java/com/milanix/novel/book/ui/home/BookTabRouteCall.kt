/*
 * Handles a route to the book tab. If a tracked activity exists and its class name lacks
 * "MainActivity", it first navigates to the "main" route, and then it always launches the
 * request's target.
 */
package com.milanix.novel.book.ui.home

import android.net.Uri
import android.os.Bundle
import com.app.ActivityTracker
import com.app.AppLauncher
import com.fendarel.RouteHandler
import com.fendarel.RouteRequest
import com.fendarel.Router
import com.sybelix.HashHelper

class BookTabRouteCall : RouteHandler {
    override fun call(
        request: RouteRequest,
    ) {
        // When no activity is tracked, the main-screen step is skipped and only the launch runs.
        val activity = ActivityTracker.currentActivity()
        if (activity != null) {
            val className = activity.componentName.className
            // Brings the main screen up first when the route comes from another screen
            if (!className.contains("MainActivity", false)) {
                val uri = Uri.parse("main")
                Router.navigate(
                    request.context,
                    uri,
                    Bundle(),
                    null,
                    HashHelper.toRoute(uri, "parse(uri)"),
                )
            }
        }
        // The target is passed on as its string form.
        AppLauncher.instance.launch(
            request.target.toString(),
        )
    }
}
