package com.cleanup

/** Actions to run once when a piece of work ends (dismissing its loading dialog, say). */
class CleanupRegistry {
    @JvmField
    val actions: MutableList<Function0<*>> = ArrayList()

    /** Runs every action once, in the order added. */
    fun run() {
        val pending = actions.toList()
        actions.clear()
        pending.forEach { it() }
    }
}
