package com.milanix.novel.book.ui.reader.util

/** How pages are turned: curl (simulation), slide, or continuous scroll. */
enum class PageTurnMode { None, Simulation, Slide, Scroll }
