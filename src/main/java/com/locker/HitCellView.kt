package com.locker

import com.github.ihsg.patternlocker.IHitCellView

/** The hit-cell style of the set-lock screen: a hit colour and an error colour. */
class HitCellView : IHitCellView {
    var hitColor: Int = 0
    var errorColor: Int = 0
}
