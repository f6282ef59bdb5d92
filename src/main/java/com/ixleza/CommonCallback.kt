package com.ixleza

import androidx.lifecycle.Observer

/** Observers that only need the value to arrive (kind 8 preview state, 9 page read). */
class CommonCallback(private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {}
}
