package com.resources

import android.content.res.Resources

/** dp to whole pixels on the system's display. */
val Int.dp: Int get() = (this * Resources.getSystem().displayMetrics.density).toInt()
