package com.animation

/** How list items come in: an animation [type] over [duration] ms. */
data class ItemAnimation(val type: Int = 0, val duration: Int = 0)
