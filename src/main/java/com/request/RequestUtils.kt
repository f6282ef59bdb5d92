package com.request

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import com.adapter.BindingAdapter
import com.a.jet.data.SimpleData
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

        /** The same hook as [onError]. */
        var failure: ((Throwable) -> Unit)?
            get() = onError
            set(value) {
                onError = value
            }

        /** The same hooks as [onFinally]. */
        val onFinished: MutableList<() -> Unit> get() = onFinally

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


    @JvmStatic
    fun <T> enqueue(call: Call<XuSimpleResult<T>>, owner: LifecycleOwner, onSuccess: (T) -> Unit): Handle = request(call, owner, onSuccess)

    @JvmStatic
    @JvmName("enqueueNullable")
    fun <T> enqueue(call: Call<XuSimpleNullResult<T>>, owner: LifecycleOwner, onSuccess: (T) -> Unit): Handle = request(call, owner, onSuccess)

    /** A request whose success handler gets the body as it is (the envelope); [onError] gets a failed call's error. */
    class Subscription {
        @JvmField
        var onError: ((Any?) -> Any?)? = null
    }

    /** Runs [call] while [owner] lives: its body, envelope and all, goes to [onSuccess]; a failure to onError. */
    @JvmStatic
    fun <T> subscribe(call: Call<T>, owner: LifecycleOwner, onSuccess: (Any?) -> Any?): Subscription {
        val subscription = Subscription()
        Requests.observe(call, owner) { onSuccess(it) }.onError = { subscription.onError?.invoke(it) }
        return subscription
    }

    /** A static (CDN) file's envelope. */
    @JvmStatic
    @JvmName("enqueueStatic")
    fun <T> enqueue(call: Call<SimpleData<T>>, owner: LifecycleOwner, onSuccess: (T) -> Unit): Handle =
        run(call, owner) { onSuccess(it as T) }

    /** Not tied to a screen; the data is handed to the main thread whatever [dispatcher] the caller names. */
    @JvmStatic
    fun <T> call(call: Call<XuSimpleResult<T>>, dispatcher: CoroutineDispatcher, onSuccess: (T) -> Unit): Handle =
        request(call, ProcessLifecycleOwner.get(), onSuccess)

    /** Not tied to a screen: runs for as long as [scope] (the app) does. */
    @JvmStatic
    fun <T> enqueueIn(call: Call<XuSimpleResult<T>>, scope: CoroutineScope, onSuccess: (T) -> Unit): Handle =
        request(call, ProcessLifecycleOwner.get(), onSuccess)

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
                is SimpleData<*> -> Triple(body.code, body.message, body.data)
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

    /** Shows [list] in the adapter. */
    @JvmStatic
    fun submitList(adapter: com.listadapter.BaseListAdapter<Any?>, list: List<Any?>) = adapter.submit(list)

    /** Shows [list] in the adapter. */
    @JvmStatic
    fun submit(adapter: BindingAdapter, list: List<Any?>) = adapter.setData(list)

    /** The parameters every report carries. */
    @JvmStatic
    fun commonParams(): Map<String, Any?> = mapOf("platform" to "android")

    /** Runs [call] as it is (no unwrapping); its body goes to [onSuccess], a failure to the handle's onError. */
    @JvmStatic
    fun <T> launch(call: Call<T>, owner: LifecycleOwner, onSuccess: (T) -> Unit): Requests.Handle =
        Requests.observe(call, owner, onSuccess)

    /** Runs [call] as it is for as long as the app runs ([scope]); its body goes to [onSuccess]. */
    @JvmStatic
    fun <T> enqueue(call: Call<T>, scope: CoroutineScope, onSuccess: (T) -> Unit): Requests.Handle =
        Requests.observe(call, ProcessLifecycleOwner.get(), onSuccess)
}
