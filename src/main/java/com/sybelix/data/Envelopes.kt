package com.sybelix.data

/** A favourite change sent to the server. */
data class SyncBook(val bookId: String = "", val isFavor: Boolean = false)
