/*
 * Returns true only when an active network exists and reports itself connected. No active network
 * gives false.
 */
package com.network

import android.content.Context
import android.net.ConnectivityManager

object NetworkState {
    @Suppress("DEPRECATION")
    @JvmStatic
    fun isAvailable(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return cm.activeNetworkInfo?.isConnected == true
    }
}
