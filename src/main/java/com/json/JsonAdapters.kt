package com.json

import com.api.ApiFactory

/** JSON reading with the app's Moshi, for Java callers (no checked exceptions). */
object JsonAdapters {
    class Adapter<T>(private val type: Class<T>) {
        fun fromJson(json: String): T? = ApiFactory.moshi.adapter(type).fromJson(json)
    }

    @JvmStatic
    fun <T> adapterFor(type: Class<T>): Adapter<T> = Adapter(type)
}
