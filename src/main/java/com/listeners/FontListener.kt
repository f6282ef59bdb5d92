package com.listeners

/** Told when the reader's font changes (FontLoader.fontListener). */
fun interface FontListener {
    fun onFontChanged(fontName: String)
}
