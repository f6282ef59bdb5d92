package com.connectivity

import android.content.Context
import com.network.NetworkState

/** Whether the device has a connected network (the same check as [NetworkState]). */
object ContextUnwrapper {
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean = NetworkState.isAvailable(context)
}
