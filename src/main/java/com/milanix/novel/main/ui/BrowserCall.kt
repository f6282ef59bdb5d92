/*
 * Hands a route's url extra to whichever app handles ACTION_VIEW; with no url it does nothing.
 */
package com.milanix.novel.main.ui

import android.content.Intent
import android.net.Uri
import com.fendarel.RouteHandler
import com.fendarel.RouteRequest

/** Route `browser?url=...`: opens the link in the phone's browser. */
class BrowserCall : RouteHandler {
    override fun call(request: RouteRequest) {
        val url = request.extras.getString("url") ?: return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // Starting an activity from a non-activity context requires NEW_TASK.
        if (request.context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        request.context.startActivity(intent)
    }
}
