package com.requests

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil

import com.c.data.XuSimpleResult
import com.diff.DiffCallback
import com.multitype.MultiTypeAdapter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/**
 * Runs a call and hands its whole body (the envelope, for callers that check isSuccess themselves), or
 * its failure, to the main thread while the owner is alive; then runs the [Task.onFinally] actions.
 */
object RequestUtils {
    class Task {
        var onError: ((Throwable) -> Unit)? = null
        val onFinally: MutableList<() -> Unit> = ArrayList()

        /** Actions run after the answer, like [onFinally], whatever they give back. */
        val onComplete: MutableList<() -> Any?> = ArrayList()
    }

    @JvmStatic
    fun <T> request(call: Call<T>, owner: LifecycleOwner, onSuccess: (T) -> Unit): Task {
        val task = Task()
        val main = Handler(Looper.getMainLooper())
        fun deliver(block: () -> Unit) = main.post {
            if (owner.lifecycle.currentState != Lifecycle.State.DESTROYED) block()
            task.onFinally.forEach { it() }
            task.onComplete.forEach { it() }
        }
        call.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                val body = response.body()
                deliver { if (body != null) onSuccess(body) else task.onError?.invoke(HttpException(response)) }
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                deliver { task.onError?.invoke(t) }
            }
        })
        return task
    }

    @JvmStatic
    fun <T> subscribe(call: Call<T>, owner: LifecycleOwner, onSuccess: (T) -> Unit): Task = request(call, owner, onSuccess)

    @JvmStatic
    fun <T> enqueue(call: Call<T>, owner: LifecycleOwner, onSuccess: (T) -> Unit): Task = request(call, owner, onSuccess)

    @JvmStatic
    fun submitList(adapter: MultiTypeAdapter, list: List<*>) = adapter.setItems(list)

    /** The list of a successful result; a failed one leaves the adapter as it is. */
    @JvmStatic
    fun submitList(adapter: MultiTypeAdapter, result: XuSimpleResult<out List<*>>) {
        if (result.isSuccess()) adapter.setItems(result.data)
    }

    /** Shows [list] in place of the adapter's items, moving only what changed. */
    @JvmStatic
    fun submitDiff(adapter: MultiTypeAdapter, callback: DiffCallback, list: List<Any?>) {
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

    /** The parameters every analytics event carries. */
    @JvmStatic
    fun commonParams(): Map<String, String> = mapOf("platform" to "android")

    /** The envelope's data to [onSuccess] (com.request.RequestUtils.request). */
    @JvmStatic
    fun <T> launch(call: Call<XuSimpleResult<T>>, owner: LifecycleOwner, onSuccess: (T) -> Unit) =
        com.request.RequestUtils.request(call, owner, onSuccess)

    @JvmStatic
    fun <T> call(call: Call<XuSimpleResult<T>>, dispatcher: kotlinx.coroutines.CoroutineDispatcher, onSuccess: (T) -> Unit) =
        com.request.RequestUtils.call(call, dispatcher, onSuccess)
}
