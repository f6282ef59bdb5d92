package com.network

/** The API service of this interface on the line in use: `MovieApi::class.java.service`. */
val <T> Class<T>.service: T get() = ServiceLocator.get(this)
