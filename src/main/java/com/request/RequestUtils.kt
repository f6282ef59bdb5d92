package com.request

import android.annotation.SuppressLint
import androidx.lifecycle.LifecycleOwner
import com.adapter.BindingAdapter
import com.adapter.MultiTypeAdapter
import com.c.data.PageData
import com.c.data.XuSimpleNullResult
import com.c.data.XuSimplePage
import com.c.data.XuSimpleResult
import retrofit2.Call

/** Calls whose envelope is unwrapped: the success block gets `data`, a non-zero code goes to onError. */
object RequestUtils {
    class ServerException(val code: Int, message: String) : Exception(message)

    /** A request's callbacks: [onError] on failure (or a non-zero code), [onFinally] after either. */
    class Handle {
        var onError: ((Throwable) -> Unit)? = null

        /** The same hook as [onError]. */
        var onFailure: ((Throwable) -> Unit)?
            get() = onError
            set(value) {
                onError = value
            }
        val onFinally: MutableList<() -> Unit> = ArrayList()

        /** The same list as [onFinally]. */
        val onComplete: MutableList<() -> Unit> get() = onFinally

        /** The same list as [onFinally], under the name the reader uses. */
        val onFinish: MutableList<() -> Unit> get() = onFinally
    }

    @JvmStatic
    fun <T> request(call: Call<XuSimpleResult<T>>, owner: LifecycleOwner, onSuccess: (T) -> Unit): Handle =
        run(call, owner) { onSuccess(it as T) }

    @JvmStatic
    @JvmName("requestNullable")
    fun <T> request(call: Call<XuSimpleNullResult<T>>, owner: LifecycleOwner, onSuccess: (T) -> Unit): Handle =
        run(call, owner) { onSuccess(it as T) }

    @JvmStatic
    @JvmName("requestPage")
    fun <T> request(call: Call<XuSimplePage<T>>, owner: LifecycleOwner, onSuccess: (PageData<T>) -> Unit): Handle =
        run(call, owner) { onSuccess(it as PageData<T>) }

    /** The same as [request]. */
    @JvmStatic
    fun <T> observe(call: Call<XuSimpleResult<T>>, owner: LifecycleOwner, onSuccess: (T) -> Unit): Handle =
        request(call, owner, onSuccess)

    @JvmStatic
    @JvmName("observePage")
    fun <T> observe(call: Call<XuSimplePage<T>>, owner: LifecycleOwner, onSuccess: (PageData<T>) -> Unit): Handle =
        request(call, owner, onSuccess)

    @Suppress("UNCHECKED_CAST")
    private fun run(call: Call<*>, owner: LifecycleOwner, onSuccess: (Any) -> Unit): Handle {
        val handle = Handle()
        val inner = Requests.observe(call as Call<Any>, owner) { body ->
            val (code, message, data) = when (body) {
                is XuSimpleResult<*> -> Triple(body.code, body.message, body.data)
                is XuSimpleNullResult<*> -> Triple(body.code, body.message, body.data)
                is XuSimplePage<*> -> Triple(body.code, body.message, body.data)
                else -> Triple(0, "", body)
            }
            if (code == 0 && data != null) onSuccess(data) else handle.onError?.invoke(ServerException(code, message))
            handle.onFinally.forEach { it() }
        }
        inner.onError = { t ->
            handle.onError?.invoke(t)
            handle.onFinally.forEach { it() }
        }
        return handle
    }

    /** Shows [list] in [adapter]. */
    @JvmStatic
    fun render(adapter: BindingAdapter, list: List<Any?>?) {
        adapter.setData(list.orEmpty())
    }

    /** Shows [list] in the adapter. */
    @JvmStatic
    fun setItems(adapter: BindingAdapter, list: List<Any?>) = adapter.setData(list)

    /** Shows [list] in the adapter. */
    @JvmStatic
    fun submitList(adapter: BindingAdapter, list: List<Any?>) = adapter.setData(list)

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

    /** Runs [call] as it is (no unwrapping); its body goes to [onSuccess], a failure to the handle's onError. */
    @JvmStatic
    fun <T> launch(call: Call<T>, owner: LifecycleOwner, onSuccess: (T) -> Unit): Requests.Handle =
        Requests.observe(call, owner, onSuccess)
}
