package com.net

import com.api.ApiFactory

/** Retrofit services on the line in use (same as [ApiFactory.create]). */
object ServiceCreator {
    @JvmStatic
    fun <T> create(service: Class<T>): T = ApiFactory.create(service)
}
