package com.service

import com.api.ApiFactory

/** The API services on the line in use. */
object ServiceLocator {
    @JvmStatic
    fun <T> get(service: Class<T>): T = ApiFactory.create(service)

    @JvmStatic
    fun <T> create(service: Class<T>): T = ApiFactory.create(service)
}
