package com.event

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** App-wide events by key: subscribers follow their owner's lifecycle. */
object EventBus {
    private val subscribers = LinkedHashMap<String, MutableList<(String) -> Unit>>()

    @JvmStatic
    fun subscribe(owner: LifecycleOwner, key: String, callback: (String) -> Unit) {
        subscribers.getOrPut(key) { ArrayList() }.add(callback)
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                subscribers[key]?.remove(callback)
            }
        })
    }

    @JvmStatic
    @JvmOverloads
    fun post(key: String, value: String = key) {
        subscribers[key]?.toList()?.forEach { it(value) }
    }
}
