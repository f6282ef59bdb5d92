/*
 * Inverts a Boolean LiveData in place; a null value counts as false and becomes true.
 */
package com.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

object LiveDataUtils {
    /** Flips a flag's value. */
    fun toggle(data: LiveData<Boolean>) {
        (data as MutableLiveData<Boolean>).value = data.value != true
    }
}
