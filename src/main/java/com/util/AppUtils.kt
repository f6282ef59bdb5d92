package com.util

import androidx.lifecycle.MutableLiveData
import com.appctx.AppContext

object AppUtils {
    /** A string resource through the Application. */
    @JvmStatic
    fun getString(id: Int): String = AppContext.get().getString(id)

    /** Reports that [item] failed to play to the observers of [state]. */
    @JvmStatic
    fun <T> notifyError(state: MutableLiveData<T>, item: T) {
        state.value = item
    }
}
