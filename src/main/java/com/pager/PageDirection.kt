package com.pager

/** Which way a page turn goes. */
enum class PageDirection { Prev, Next }
