package com.c.data

/** A block header: its title and the route its "more" opens. */
data class Header(val title: String = "", val param: String = "")
