package com.helper

import androidx.lifecycle.MutableLiveData

/** Raises a tap event. */
fun MutableLiveData<Any>.reset() {
    value = Unit
}
