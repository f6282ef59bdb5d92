package com.json

import com.api.ApiFactory
import com.squareup.moshi.JsonAdapter

/** The app's JSON adapter of [type] (the API's Moshi). */
fun <T> jsonAdapter(type: Class<T>): JsonAdapter<T> = ApiFactory.moshi.adapter(type)

object Json {
    @JvmStatic
    fun <T> adapter(type: Class<T>): JsonAdapter<T> = jsonAdapter(type)
}
