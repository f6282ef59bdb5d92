package com.readersettings

import com.tencent.mmkv.MMKV

/** The day's novel reading time (ms) and its date, in the MMKV store "readTime" (same keys as com.zenlavia.ReadTimeStore). */
object ReadTimeStore {
    private val mmkv get() = MMKV.mmkvWithID("readTime")

    var novelReadTime: Long
        get() = mmkv.decodeLong("novelReadTime", 0L)
        set(v) { mmkv.encode("novelReadTime", v) }
    var novelReadDate: String
        get() = mmkv.decodeString("novelReadDate", "") ?: ""
        set(v) { mmkv.encode("novelReadDate", v) }
}
