/*
 * Top-level function form of NetworkState.isAvailable, taking the context as an argument.
 */
package com.network

import android.content.Context

fun isNetworkAvailable(context: Context): Boolean = NetworkState.isAvailable(context)
