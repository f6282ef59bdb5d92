package com.request

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import com.adapter.BindingAdapter
import com.diff.DiffCallback
import com.a.jet.data.SimpleData
import com.c.data.PageData
import com.c.data.XuSimpleNullResult
import com.c.data.XuSimplePage
import com.c.data.XuSimpleResult
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/**
 * Runs calls and hands their answer, or their failure, to the main thread while the owner lives. [launch] and
 * [subscribe] hand on the body as it is; [request] and the like unwrap the envelope: the success block gets
 * `data`, a non-zero code goes to onError.
 */
object RequestUtils {
    class ServerException(val code: Int, message: String) : Exception(message)

    /** A request's callbacks: [onError] on failure (or a non-zero code), [onFinally] after either. */
    class Handle {
        @JvmField
        var onError: ((Throwable) -> Any?)? = null

        /** The same hook as [onError]. */
        var onFailure: ((Throwable) -> Any?)?
            get() = onError
            set(value) {
                onError = value
            }
        val onFinally: MutableList<() -> Any?> = ArrayList()

        /** The same hook as [onError]. */
        var failure: ((Throwable) -> Any?)?
            get() = onError
            set(value) {
                onError = value
            }

        /** The same hooks as [onFinally]. */
        val onFinished: MutableList<() -> Any?> get() = onFinally

        /** The same list as [onFinally]. */
        val onComplete: MutableList<() -> Any?> get() = onFinally

        /** The same list as [onFinally], under the name the reader uses. */
        val onFinish: MutableList<() -> Any?> get() = onFinally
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

    /** The same as [launch], for handlers that give a value back. */
    @JvmStatic
    fun <T> subscribe(call: Call<T>, owner: LifecycleOwner, onSuccess: (T) -> Any?): Handle = launch(call, owner) { onSuccess(it) }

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
    private fun run(call: Call<*>, owner: LifecycleOwner, onSuccess: (Any?) -> Unit): Handle {
        val handle = Handle()
        return start(call as Call<Any>, owner, handle) { body ->
            val (code, message, data) = when (body) {
                is XuSimpleResult<*> -> Triple(body.code, body.message, body.data)
                is XuSimpleNullResult<*> -> Triple(body.code, body.message, body.data)
                is XuSimplePage<*> -> Triple(body.code, body.message, body.data)
                is SimpleData<*> -> Triple(body.code, body.message, body.data)
                else -> Triple(0, "", body)
            }
            // Only the nullable envelope may succeed without data.
            if (code == 0 && (data != null || body is XuSimpleNullResult<*>)) onSuccess(data)
            else handle.onError?.invoke(ServerException(code, message))
        }
    }

    /** Runs [call]: its body (or a failure to onError) reaches the main thread while [owner] lives; then onFinally. */
    private fun <T> start(call: Call<T>, owner: LifecycleOwner, handle: Handle, onSuccess: (T) -> Unit): Handle {
        val main = Handler(Looper.getMainLooper())
        fun deliver(block: () -> Unit) = main.post {
            if (owner.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                block()
                handle.onFinally.forEach { it() }
            }
        }
        call.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                val body = response.body()
                deliver { if (body != null) onSuccess(body) else handle.onError?.invoke(HttpException(response)) }
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                deliver { handle.onError?.invoke(t) }
            }
        })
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

    /** Shows [list] in place of the adapter's items, moving only what changed. */
    @JvmStatic
    fun submitDiff(adapter: com.multitype.MultiTypeAdapter, callback: DiffCallback, list: List<Any?>) {
        val old = ArrayList(adapter.items)
        val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size
            override fun getNewListSize() = list.size
            override fun areItemsTheSame(o: Int, n: Int) = callback.sameItem(old[o], list[n])
            override fun areContentsTheSame(o: Int, n: Int) = old[o] == list[n]
        })
        adapter.items.clear()
        adapter.items.addAll(list)
        diff.dispatchUpdatesTo(adapter)
    }

    /** Shows [list] in the adapter. */
    @JvmStatic
    fun submit(adapter: BindingAdapter, list: List<Any?>) = adapter.setData(list)

    /** The parameters every report carries. */
    @JvmStatic
    fun commonParams(): Map<String, Any?> = mapOf("platform" to "android")

    /** Runs [call] as it is (no unwrapping); its body goes to [onSuccess], a failure to the handle's onError. */
    @JvmStatic
    fun <T> launch(call: Call<T>, owner: LifecycleOwner, onSuccess: (T) -> Unit): Handle = start(call, owner, Handle(), onSuccess)

    /** Runs [call] as it is for as long as the app runs ([scope]); its body goes to [onSuccess]. */
    @JvmStatic
    fun <T> enqueue(call: Call<T>, scope: CoroutineScope, onSuccess: (T) -> Unit): Handle =
        launch(call, ProcessLifecycleOwner.get(), onSuccess)
}
