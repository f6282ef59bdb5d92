package com.sybelix.data

/** A favourite change sent to the server: [type] is "novel" or "comic", the favourites list it belongs to. */
data class SyncBook(val bookId: String = "", val isFavor: Boolean = false, val type: String = "novel")
