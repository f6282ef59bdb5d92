package com.inflate

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.binding.BindingUtils

/** See [BindingUtils.inflateBinding]. */
fun <T> inflateBinding(type: Class<T>, parent: ViewGroup): T = BindingUtils.inflateBinding(type, parent)

/** See [BindingUtils.lifecycleLazy]. */
fun <T> lifecycleLazy(owner: LifecycleOwner, create: () -> T): Lazy<T> = BindingUtils.lifecycleLazy(owner, create)
