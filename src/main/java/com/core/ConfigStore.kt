package com.core

/** The server's config and duration values from init. */
object ConfigStore {
    @JvmField
    val values: MutableMap<String, String> = HashMap()
}
