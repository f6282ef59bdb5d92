package com.recycler.rv.itemtype

/** A list row (the one row class, under the name the movie tag page imports). */
typealias ItemHolder = com.b.rv.itemtype.ItemHolder
