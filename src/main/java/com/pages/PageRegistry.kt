package com.pages

import androidx.fragment.app.Fragment

/** Named pages (shelf and history pages of each kind): name → fragment class. */
object PageRegistry {
    @JvmField
    val pages = LinkedHashMap<String, Class<out Fragment>>()

    @JvmStatic
    fun register(page: Class<out Fragment>, name: String) {
        pages[name] = page
    }
}
