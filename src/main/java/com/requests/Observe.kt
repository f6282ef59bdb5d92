package com.requests

import androidx.lifecycle.LifecycleOwner
import com.request.RequestUtils
import retrofit2.Call

/** [RequestUtils.launch] as an extension: the body goes to [onSuccess], a failure to the handle's onFailure; onFinally after both. */
fun <T> Call<T>.observe(owner: LifecycleOwner, onSuccess: (T) -> Unit): RequestUtils.Handle = RequestUtils.launch(this, owner, onSuccess)
