package com.utils

import androidx.lifecycle.LifecycleOwner
import com.a.jet.data.SimpleData
import com.c.data.XuSimplePage
import com.c.data.XuSimpleResult
import com.request.RequestUtils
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
fun <T> Call<XuSimpleResult<T>>.request(owner: LifecycleOwner, onError: (Throwable) -> Unit): ListRequest =
    requestList(this, owner, onError) { Triple(it.isSuccess(), it.message, it.data) }

/** The same for a static (CDN) file's envelope. */
@JvmName("requestSimpleData")
fun <T> Call<SimpleData<T>>.request(owner: LifecycleOwner, onError: (Throwable) -> Unit): ListRequest =
    requestList(this, owner, onError) { Triple(it.isSuccess(), it.message, it.data) }

/** The same for a paged envelope: the page's items. */
@JvmName("requestPage")
fun <T> Call<XuSimplePage<T>>.request(owner: LifecycleOwner, onError: (Throwable) -> Unit): ListRequest =
    requestList(this, owner, onError) { Triple(it.isSuccess(), it.message, it.data) }

private fun <B : Any> requestList(call: Call<B>, owner: LifecycleOwner, onError: (Throwable) -> Unit, parts: (B) -> Triple<Boolean, String, Any?>): ListRequest {
    val handle = ListRequest()
    RequestUtils.launch(call, owner) { body ->
        handle.onFinish?.invoke()
        val (ok, message, data) = parts(body)
        if (!ok) {
            onError(IllegalStateException(message))
            return@launch
        }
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
fun commonParams(): Map<String, Any?> = RequestUtils.commonParams()
