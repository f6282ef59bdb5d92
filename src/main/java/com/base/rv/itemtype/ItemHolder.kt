package com.base.rv.itemtype

/** The list row holder (one class under two package names). */
typealias ItemHolder = com.b.rv.itemtype.ItemHolder
