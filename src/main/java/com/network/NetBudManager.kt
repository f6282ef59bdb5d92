/*
 * Static wrapper over NetworkState.isAvailable for callers that need an object method.
 */
package com.network

import android.content.Context

object NetBudManager {
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean = NetworkState.isAvailable(context)
}
