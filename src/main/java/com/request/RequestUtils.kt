package com.request

import androidx.lifecycle.LifecycleOwner
import retrofit2.Call

/** Request helpers under the names the screens call. */
object RequestUtils {
    /** Runs [call]; its body goes to [onSuccess] on the main thread, a failure to the handle's onError. */
    @JvmStatic
    fun <T> launch(call: Call<T>, owner: LifecycleOwner, onSuccess: (T) -> Unit): Requests.Handle =
        Requests.observe(call, owner, onSuccess)
}
