package com.http

import com.api.ApiFactory

/** The API interface [type] on the line in use. */
fun <T> createService(type: Class<T>): T = ApiFactory.create(type)
