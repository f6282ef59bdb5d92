package com.requests

import androidx.lifecycle.LifecycleOwner
import com.request.RequestUtils
import com.request.Requests
import retrofit2.Call

/** Runs the call for [owner]: its body goes to [onSuccess], a failure to the handle's onFailure; onFinally after both. */
fun <T> Call<T>.observe(owner: LifecycleOwner, onSuccess: (T) -> Unit): RequestUtils.Handle {
    val handle = RequestUtils.Handle()
    Requests.observe(this, owner) { body ->
        onSuccess(body)
        handle.onFinally.forEach { it() }
    }.onError = { t ->
        handle.onFailure?.invoke(t)
        handle.onFinally.forEach { it() }
    }
    return handle
}
