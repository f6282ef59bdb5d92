package com.zenlavia

/** The screen that reading and visits are counted for ("recommend", "home", ...). */
object PageSource {
    @JvmStatic
    var current: String = ""
}
