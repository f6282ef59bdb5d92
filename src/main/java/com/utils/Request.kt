package com.utils

import androidx.lifecycle.LifecycleOwner
import com.c.data.XuSimpleResult
import com.request.Requests
import retrofit2.Call

/** A list request's callbacks: [success] gets the page's items; [interceptors] run before it. */
class ListRequest {
    var success: ((List<Any>) -> Unit)? = null
    val interceptors: MutableList<() -> Unit> = ArrayList()
    var onFinish: (() -> Unit)? = null
}

/**
 * Runs the call; a success envelope's items (the data's `list`, or the data when it is a list) go to the
 * handle's success, a failure or a non-zero code to [onError].
 */
fun <T> Call<XuSimpleResult<T>>.request(owner: LifecycleOwner, onError: (Throwable) -> Unit): ListRequest {
    val handle = ListRequest()
    Requests.observe(this, owner) { body ->
        handle.onFinish?.invoke()
        if (!body.isSuccess()) {
            onError(IllegalStateException(body.message))
            return@observe
        }
        val data: Any? = body.data
        val list = (data as? List<*>) ?: data?.javaClass?.methods?.firstOrNull { it.name == "getList" }?.invoke(data) as? List<*>
        handle.interceptors.forEach { it() }
        handle.success?.invoke(list.orEmpty().filterNotNull())
    }.onError = {
        handle.onFinish?.invoke()
        onError(it)
    }
    return handle
}

/** The parameters every report carries. */
fun commonParams(): Map<String, Any?> = mapOf("platform" to "android")
