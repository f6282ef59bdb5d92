/*
 * Extension form of NetworkState.isAvailable, callable on any Context.
 */
package com.network

import android.content.Context

fun Context.isNetworkAvailable(): Boolean = NetworkState.isAvailable(this)
