package com.common

import com.api.ApiFactory
import com.appctx.AppContext
import com.c.data.InitData

/** The init data that ships with the app (assets/init.json), used offline and for the default line. */
object LocalInitData {
    private var cached: InitData? = null

    @JvmStatic
    fun get(): InitData = cached ?: AppContext.get().assets.open("init.json").bufferedReader().use {
        ApiFactory.moshi.adapter(InitData::class.java).fromJson(it.readText())!!
    }.also { cached = it }
}
