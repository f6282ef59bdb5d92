package com.events

import androidx.lifecycle.MutableLiveData

/** Sends an event: a fresh value that observers always receive. */
object FlowPreviews {
    @JvmStatic
    fun FlowPreview(event: MutableLiveData<Any>) {
        event.value = Any()
    }
}
