/*
 * Opens a route string from an activity and returns the router's Boolean result.
 */
package com.route

import android.app.Activity
import android.net.Uri

object RouterKit {
    @JvmStatic
    fun open(activity: Activity, route: String): Boolean = com.fendarel.Router.open(activity, Uri.parse(route))
}
