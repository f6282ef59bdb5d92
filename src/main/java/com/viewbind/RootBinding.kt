package com.viewbind

/** A view binding (views found by id in one layout). */
interface RootBinding
