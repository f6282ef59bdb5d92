package com.hen.conduit.data

/** The account's events as kept on the device (key "mHenEvent"); a new one holds none. */
class HenEventList(val list: List<String> = emptyList())
