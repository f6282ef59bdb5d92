package com.ui

/** The line spacing choices under the name the font panel uses. */
typealias LineHeight = com.typeset.LineSpacingSource
