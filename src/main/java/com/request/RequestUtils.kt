package com.request

import android.annotation.SuppressLint
import androidx.lifecycle.LifecycleOwner
import com.adapter.MultiTypeAdapter
import com.c.data.PageData
import com.c.data.XuSimplePage
import com.c.data.XuSimpleResult
import retrofit2.Call

/** Request and list helpers shared by the screens. */
object RequestUtils {
    /** A request's callbacks: [onError] on failure (or a non-zero code), [onComplete] after either. */
    class Handle {
        var onError: ((Throwable) -> Unit)? = null
        val onComplete: MutableList<() -> Unit> = ArrayList()
    }

    /** Runs [call] while [owner] lives and hands the envelope's data to [onSuccess]. */
    @JvmStatic
    fun <T> observe(call: Call<XuSimpleResult<T>>, owner: LifecycleOwner, onSuccess: (T) -> Unit): Handle =
        run(call, owner, { it.isSuccess() }, { it.message }) { onSuccess(it.data) }

    /** Runs a paged [call] and hands the page (items and next cursor) to [onSuccess]. */
    @JvmStatic
    @JvmName("observePage")
    fun <T> observe(call: Call<XuSimplePage<T>>, owner: LifecycleOwner, onSuccess: (PageData<T>) -> Unit): Handle =
        run(call, owner, { it.isSuccess() }, { it.message }) { onSuccess(it.data) }

    private fun <R> run(call: Call<R>, owner: LifecycleOwner, ok: (R) -> Boolean, message: (R) -> String, onSuccess: (R) -> Unit): Handle {
        val handle = Handle()
        val requests = Requests.observe(call, owner) { body ->
            if (ok(body)) onSuccess(body) else handle.onError?.invoke(IllegalStateException(message(body)))
            handle.onComplete.forEach { it() }
        }
        requests.onError = { t ->
            handle.onError?.invoke(t)
            handle.onComplete.forEach { it() }
        }
        return handle
    }

    /** Shows [list] in [adapter]. */
    @SuppressLint("NotifyDataSetChanged")
    @JvmStatic
    fun setItems(adapter: MultiTypeAdapter, list: List<*>?) {
        adapter.items.clear()
        adapter.items.addAll(list.orEmpty().filterNotNull())
        adapter.notifyDataSetChanged()
    }

    @JvmStatic
    fun submit(adapter: MultiTypeAdapter, list: List<*>?) = setItems(adapter, list)

    /** The parameters every report carries. */
    @JvmStatic
    fun commonParams(): Map<String, Any?> = mapOf("platform" to "android")
}
