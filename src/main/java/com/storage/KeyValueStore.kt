package com.storage

import com.api.ApiFactory
import com.tencent.mmkv.MMKV

/** Values kept across starts in [mmkv], each as the JSON of its object. */
class KeyValueStore(private val mmkv: MMKV) {
    fun put(key: String, value: Any) {
        mmkv.encode(key, ApiFactory.moshi.adapter(value.javaClass).toJson(value))
    }
}
