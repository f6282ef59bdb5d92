package com.stats

import com.tencent.mmkv.MMKV

/** Small settings: the day of the download count. */
object KvStoreSettings {
    private val kv: MMKV get() = MMKV.defaultMMKV()

    var downloadDate: String
        get() = kv.decodeString("downloadDate", "") ?: ""
        set(value) {
            kv.encode("downloadDate", value)
        }
}
