package com.request

import androidx.lifecycle.LifecycleOwner
import com.adapter.BindingAdapter
import retrofit2.Call

/** Request helpers of the screens: [request] runs a call through [Requests.observe]. */
object RequestUtils {
    class Handle {
        var onFailure: (Throwable) -> Unit = {}
    }

    @JvmStatic
    fun <T> request(call: Call<T>, owner: LifecycleOwner, onSuccess: (T) -> Unit): Handle {
        val handle = Handle()
        Requests.observe(call, owner, onSuccess).onError = { handle.onFailure(it) }
        return handle
    }

    /** Shows [list] in the adapter. */
    @JvmStatic
    fun setItems(adapter: BindingAdapter, list: List<Any?>) = adapter.setData(list)
}
