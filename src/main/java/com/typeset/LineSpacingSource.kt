package com.typeset

/** The reader's line spacing choices (multiplier of the text size). */
enum class LineSpacingSource(val lineSpacing: Float) {
    Compact(1.2f),
    Normal(1.5f),
    Loose(1.8f)
}
