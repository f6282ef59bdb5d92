package com.event

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

/** App-wide events by key: [post] on the main thread reaches every [observe]r alive at that time. */
object EventBus {
    private class Event(val value: Any?)

    private val channels = HashMap<String, MutableLiveData<Event>>()

    private fun channel(key: String) = channels.getOrPut(key) { MutableLiveData() }

    @JvmStatic
    fun observe(owner: LifecycleOwner, key: String, block: (Any?) -> Unit) {
        val live = channel(key)
        val seen = live.value
        live.observe(owner) { if (it !== seen) block(it.value) }
    }

    @JvmStatic
    @JvmOverloads
    fun post(key: String, value: Any? = null) {
        channel(key).value = Event(value)
    }
}
