package com.zenlavia

import android.content.Context

/** Text helpers. */
object TextUtil {
    /** The number [text] holds; 0 when it holds none. */
    @JvmStatic
    fun toInt(text: String): Int = text.trim().toIntOrNull() ?: 0

    @JvmStatic
    fun stringOf(context: Context, id: Int): String = context.getString(id)
}
