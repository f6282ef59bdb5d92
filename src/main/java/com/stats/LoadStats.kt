package com.stats

/** How many first-page loads in a row failed. */
object LoadStats {
    @JvmField
    var failCount = 0
}
