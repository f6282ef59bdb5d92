package com.common

import com.tencent.mmkv.MMKV

/** Small app-wide values kept across starts. */
object KvStore {
    /** The page the user is on, sent along with statistics ("recommend", ...). */
    var pageTag: String
        get() = MMKV.defaultMMKV().decodeString("pageTag", "") ?: ""
        set(value) {
            MMKV.defaultMMKV().encode("pageTag", value)
        }
}
