package com.fendarel

/**
 * Path → target table that the generated RouteLoader_* classes fill. A target is an Activity, opened
 * with the registered intent flags, or a [RouteHandler], called with the request.
 */
object RouteTable {
    class Entry(val target: Class<*>, val flags: Int)

    private val entries = HashMap<String, Entry>()

    fun register(target: Class<*>, paths: Array<String>, flags: Int) {
        for (path in paths) entries[path] = Entry(target, flags)
    }

    fun find(path: String): Entry? = entries[path.trim('/')]
}
