package com.common

import androidx.lifecycle.LifecycleOwner
import com.adapter.HomeAdapter
import com.request.RequestUtils
import retrofit2.Call

/** Runs [call] while [owner] lives and hands its body to [onSuccess] on the main thread ([RequestUtils.launch]). */
fun <T> request(call: Call<T>, owner: LifecycleOwner, onSuccess: (T) -> Unit): RequestUtils.Handle = RequestUtils.launch(call, owner, onSuccess)

/** Shows [items] in [adapter], in place of what it showed. */
fun setModels(adapter: HomeAdapter, items: List<Any>) = adapter.submitList(ArrayList(items))
