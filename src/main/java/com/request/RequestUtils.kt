package com.request

import androidx.lifecycle.LifecycleOwner
import retrofit2.Call

/** Request helpers of the screens: [request] runs a call through [Requests.observe]. */
object RequestUtils {
    class Handle {
        var onFailure: (Throwable) -> Unit = {}
        /** Same as [onFailure], under the name the reader sets. */
        var onError: (Throwable) -> Unit
            get() = onFailure
            set(value) { onFailure = value }
        /** Run after success or failure. */
        val onFinish: MutableList<() -> Unit> = ArrayList()
    }

    @JvmStatic
    fun <T> request(call: Call<T>, owner: LifecycleOwner, onSuccess: (T) -> Unit): Handle {
        val handle = Handle()
        Requests.observe(call, owner) {
            onSuccess(it)
            handle.onFinish.forEach { f -> f() }
        }.onError = {
            handle.onFailure(it)
            handle.onFinish.forEach { f -> f() }
        }
        return handle
    }
}
