package com.request

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.c.data.PageData
import com.c.data.XuSimpleNullResult
import com.c.data.XuSimplePage
import com.c.data.XuSimpleResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/** A failed envelope (code != 0): [message] is the server's text for the user. */
class ApiException(val code: Int, message: String) : Exception(message)

/**
 * Runs a call of the server's envelope and hands its data to the main thread while the owner is alive;
 * a failure (network, HTTP or code != 0) goes to onError / onFailure; then the finally hooks run.
 */
object RequestUtils {
    class Handle {
        var onError: ((Throwable) -> Unit)? = null
        var onFailure: ((Throwable) -> Unit)? = null
        val onFinally: MutableList<() -> Unit> = ArrayList()
        val onFinished: MutableList<() -> Unit> get() = onFinally
        var done = false
            private set

        internal fun fail(t: Throwable) {
            onError?.invoke(t)
            onFailure?.invoke(t)
        }

        internal fun finish() {
            done = true
            onFinally.toList().forEach { it() }
        }
    }

    private val main = Handler(Looper.getMainLooper())

    private fun <B> run(call: Call<B>, owner: LifecycleOwner?, deliver: (B, Handle) -> Unit): Handle {
        val handle = Handle()
        fun post(block: () -> Unit) = main.post {
            if (owner == null || owner.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                try {
                    block()
                } finally {
                    handle.finish()
                }
            }
        }
        call.enqueue(object : Callback<B> {
            override fun onResponse(call: Call<B>, response: Response<B>) {
                val body = response.body()
                post { if (body != null) deliver(body, handle) else handle.fail(HttpException(response)) }
            }

            override fun onFailure(call: Call<B>, t: Throwable) {
                post { handle.fail(t) }
            }
        })
        return handle
    }

    private fun <T> result(call: Call<XuSimpleResult<T>>, owner: LifecycleOwner?, onSuccess: (T) -> Unit) =
        run(call, owner) { body, h -> if (body.isSuccess()) onSuccess(body.data) else h.fail(ApiException(body.code, body.message)) }

    private fun <T> nullResult(call: Call<XuSimpleNullResult<T>>, owner: LifecycleOwner?, onSuccess: (T?) -> Unit) =
        run(call, owner) { body, h -> if (body.isSuccess()) onSuccess(body.data) else h.fail(ApiException(body.code, body.message)) }

    private fun <T> pageResult(call: Call<XuSimplePage<T>>, owner: LifecycleOwner?, onSuccess: (PageData<T>) -> Unit) =
        run(call, owner) { body, h -> if (body.isSuccess()) onSuccess(body.data) else h.fail(ApiException(body.code, body.message)) }

    @JvmStatic
    fun <T> request(call: Call<XuSimpleResult<T>>, owner: LifecycleOwner, onSuccess: (T) -> Unit) = result(call, owner, onSuccess)

    @JvmStatic
    @JvmName("requestNull")
    fun <T> request(call: Call<XuSimpleNullResult<T>>, owner: LifecycleOwner, onSuccess: (T?) -> Unit) = nullResult(call, owner, onSuccess)

    @JvmStatic
    @JvmName("requestPage")
    fun <T> request(call: Call<XuSimplePage<T>>, owner: LifecycleOwner, onSuccess: (PageData<T>) -> Unit) = pageResult(call, owner, onSuccess)

    @JvmStatic
    fun <T> launch(call: Call<XuSimpleResult<T>>, owner: LifecycleOwner, onSuccess: (T) -> Unit) = result(call, owner, onSuccess)

    @JvmStatic
    fun <T> enqueue(call: Call<XuSimpleResult<T>>, owner: LifecycleOwner, onSuccess: (T) -> Unit) = result(call, owner, onSuccess)

    /** The data is handed to the main thread whatever [dispatcher] the caller names. */
    @JvmStatic
    fun <T> call(call: Call<XuSimpleResult<T>>, dispatcher: CoroutineDispatcher, onSuccess: (T) -> Unit) = result(call, null, onSuccess)

    /** Not tied to a screen: runs for as long as [scope] (the app) does. */
    @JvmStatic
    fun <T> enqueueIn(call: Call<XuSimpleResult<T>>, scope: CoroutineScope, onSuccess: (T) -> Unit) = result(call, null, onSuccess)
}
