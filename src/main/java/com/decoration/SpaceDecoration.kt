package com.decoration

/** Spacing between rows: the same decoration under its other name. */
open class SpaceDecoration(horizontal: Int, vertical: Int) : SpaceItemDecoration(horizontal, vertical)
