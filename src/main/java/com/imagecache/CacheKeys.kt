package com.imagecache

import android.net.Uri

object CacheKeys {
    /** The memory-cache key of an image: its address without the query. */
    @JvmStatic
    fun fromUri(uri: Uri): String = uri.buildUpon().clearQuery().build().toString()
}
