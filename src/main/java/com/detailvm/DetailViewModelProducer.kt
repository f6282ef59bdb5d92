package com.detailvm

import android.view.View
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/** For a view's ViewModelLazy: kind 0 gives its activity's ViewModelStore, kind 1 the activity's default factory. */
class DetailViewModelProducer<T>(private val view: View, private val kind: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T {
        val activity = view.context as ComponentActivity
        return (if (kind == 0) activity.viewModelStore else activity.defaultViewModelProviderFactory) as T
    }
}
