package com.common

import androidx.lifecycle.LifecycleOwner
import com.adapter.HomeAdapter
import com.request.Requests
import retrofit2.Call

/** A running request: [onError] on failure; [onFinally] runs after success or failure. */
class RequestCall {
    var onError: (Throwable) -> Unit = {}
    val onFinally: MutableList<() -> Unit> = ArrayList()
}

/** Runs [call] while [owner] lives and hands its body to [onSuccess] on the main thread. */
fun <T> request(call: Call<T>, owner: LifecycleOwner, onSuccess: (T) -> Unit): RequestCall {
    val handle = RequestCall()
    Requests.observe(call, owner) { body ->
        onSuccess(body)
        handle.onFinally.forEach { it() }
    }.onError = { t ->
        handle.onError(t)
        handle.onFinally.forEach { it() }
    }
    return handle
}

/** Shows [items] in [adapter], in place of what it showed. */
fun setModels(adapter: HomeAdapter, items: List<Any>) = adapter.submitList(ArrayList(items))
