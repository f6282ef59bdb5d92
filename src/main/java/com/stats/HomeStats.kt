package com.stats

/** Failed loads of the novel home. */
object HomeStats {
    @JvmField
    var failCount = 0
}

/** Home binds since the last log. */
var counter = 0
