package com.c.data

/** A watch record sent to `movie/log`: which movie, where the user stopped (s) and how long they watched (s). */
data class MovieLog(
    val movieId: String = "",
    val position: Int = 0,
    val watchSeconds: Int = 0,
    val lineId: String = "",
    val fromType: String = "",
    val fromId: String = ""
)
