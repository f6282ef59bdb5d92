package com.lock

import com.github.ihsg.patternlocker.IHitCellView

/** The hit-cell style of the unlock screen: one colour and a line width. */
class HitCellView(val kind: Int) : IHitCellView {
    var color: Int = 0
    var strokeWidth: Float = 0f
}
