package com.app

/** The analytics service: none in this build, so no event is sent. */
val analytics: Any? = null

/** The words of a search text: split at white space, blanks dropped, each once. */
fun String.splitWords(): List<String> = trim().split(Regex("\\s+")).filter { it.isNotEmpty() }.distinct()
