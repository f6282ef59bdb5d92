package com.common

import com.c.data.StaticDomainList
import com.c.data.StaticGroupList
import com.storage.ObjectDelegate

/** Static-domain groups from init, and the domain chosen for each group. */
object StaticDomainStore {
    var groups: StaticGroupList by ObjectDelegate(StaticGroupList::class.java, StaticGroupList())
    var domains: StaticDomainList by ObjectDelegate(StaticDomainList::class.java, StaticDomainList())
}
