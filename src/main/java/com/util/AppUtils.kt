package com.util

import androidx.lifecycle.MutableLiveData

object AppUtils {
    /** Reports that [item] failed to play to the observers of [state]. */
    @JvmStatic
    fun <T> notifyError(state: MutableLiveData<T>, item: T) {
        state.value = item
    }
}
