package com.events

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** App-wide named events; an observer is dropped when its owner is destroyed. */
object EventBus {
    private val observers = HashMap<String, MutableList<() -> Unit>>()

    @JvmStatic
    fun observe(owner: LifecycleOwner, name: String, action: () -> Unit) {
        val list = observers.getOrPut(name) { ArrayList() }
        list.add(action)
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) list.remove(action)
        })
    }

    @JvmStatic
    fun post(name: String) {
        observers[name]?.toList()?.forEach { it() }
    }
}
