package com.stats

/** Failed first-page loads in a row (reset by a success). */
object RetryStats {
    @JvmField
    var failures: Int = 0
}
