package com.api

/** The app's API services on the line in use. */
object ServiceLocator {
    @JvmStatic
    fun <T> create(service: Class<T>): T = ApiFactory.create(service)
}
