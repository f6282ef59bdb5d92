package com.request

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/** Runs a call and hands its body, or its failure, to the main thread while the owner is alive. */
object Requests {
    class Handle {
        @JvmField
        var onError: ((Throwable) -> Unit)? = null
    }

    @JvmStatic
    fun <T> observe(call: Call<T>, owner: LifecycleOwner, onSuccess: (T) -> Unit): Handle {
        val handle = Handle()
        val main = Handler(Looper.getMainLooper())
        fun deliver(block: () -> Unit) = main.post {
            if (owner.lifecycle.currentState != Lifecycle.State.DESTROYED) block()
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
}
