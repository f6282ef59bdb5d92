package com.common

import com.c.data.StaticGroupItem

/** The domain in use for each static group id. */
object StaticDomainManager {
    @JvmField
    val domains = HashMap<String, StaticGroupItem>()

    @JvmStatic
    fun put(id: String, item: StaticGroupItem) {
        domains[id] = item
    }
}
