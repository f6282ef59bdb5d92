package com.routing

import androidx.fragment.app.Fragment

/** The main screen's tabs: name → fragment class, in the order they were registered. */
object TabRegistry {
    @JvmField
    val tabs = LinkedHashMap<String, Class<out Fragment>>()
}
