package com.prefs

import com.tencent.mmkv.MMKV

/** The play line the user chose last; the detail page picks it first. */
object LinePreferences {
    var lastLineId: String
        get() = MMKV.defaultMMKV().decodeString("movieLastLineId", "") ?: ""
        set(value) {
            MMKV.defaultMMKV().encode("movieLastLineId", value)
        }
}
