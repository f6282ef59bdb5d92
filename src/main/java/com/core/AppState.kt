package com.core

import com.c.data.InitData

/** Process state set once the init data is applied. */
object AppState {
    @JvmStatic
    var initData: InitData? = null

    @JvmStatic
    var initialized: Boolean = false
}
