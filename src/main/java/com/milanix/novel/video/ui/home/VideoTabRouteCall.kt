package com.milanix.novel.video.ui.home

import android.net.Uri
import android.os.Bundle
import com.app.ActivityTracker
import com.app.AppLauncher
import com.fendarel.RouteHandler
import com.fendarel.RouteRequest
import com.fendarel.Router
import com.sybelix.HashHelper

/** `video/tab`: shows the main screen (opened first when another screen is on top) on its video tab. */
class VideoTabRouteCall : RouteHandler {
    override fun call(request: RouteRequest) {
        val activity = ActivityTracker.currentActivity()
        if (activity != null && !activity.componentName.className.contains("MainActivity")) {
            val main = Uri.parse("main")
            Router.open(request.context, main, Bundle(), null, HashHelper.checkParsed(main, "parse(uri)"))
        }
        AppLauncher.instance.launch(request.target.toString())
    }
}
