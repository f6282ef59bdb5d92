package com.common

import com.tencent.mmkv.MMKV

/** The stored app-lock pattern: key "lockKey" of the "pattern" MMKV, as LockPatternStore keeps it. */
object LockStore {
    val pattern: String
        get() = MMKV.mmkvWithID("pattern").decodeString("lockKey", "") ?: ""
}
