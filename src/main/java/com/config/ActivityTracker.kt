package com.config

import android.graphics.Color

/** The bar colours the full-screen player pages use. */
object ActivityTracker {
    @JvmField
    var statusBarColor: Int = Color.BLACK

    @JvmField
    var navigationBarColor: Int = Color.BLACK
}
