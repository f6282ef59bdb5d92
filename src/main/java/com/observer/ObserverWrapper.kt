package com.observer

import androidx.lifecycle.Observer

/** An observer that hands each value to [target]. */
class ObserverWrapper(private val target: (Any?) -> Unit, private val flags: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) = target(value)
}
