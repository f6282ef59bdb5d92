package com.common

/** Named server paths that screens look up (e.g. "inviteUrl"). */
object ApiPaths {
    @JvmField
    val paths: MutableMap<String, String> = HashMap()
}
