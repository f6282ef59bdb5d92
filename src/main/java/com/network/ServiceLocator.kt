package com.network

import com.api.ApiFactory

/** The app's API services, on the line in use. */
object ServiceLocator {
    @JvmStatic
    fun <T> get(service: Class<T>): T = ApiFactory.create(service)
}
