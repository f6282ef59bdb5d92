package com.cache

import com.storage.KeyValueStore
import com.tencent.mmkv.MMKV

/** The app's key-value store (the default MMKV), made on first use. */
object CacheProvider {
    @JvmField
    val lazyStore: Lazy<KeyValueStore> = lazy { KeyValueStore(MMKV.defaultMMKV()) }
}
