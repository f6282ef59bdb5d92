package com.model

/** An item that lists tell apart by a string id. */
interface StringIdentifiable {
    val stringId: String
}
