package com.player

/** A player's state as the detail page keeps it (DKPlayer's STATE_* value and the position, ms). */
data class PlayerState(val state: Int = 0, val position: Long = 0L)
