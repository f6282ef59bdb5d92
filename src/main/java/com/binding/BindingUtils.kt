package com.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner

object BindingUtils {
    /** A binding made on first use, for a view living as long as [owner]. */
    fun <T> lifecycleLazy(owner: LifecycleOwner, create: () -> T): Lazy<T> = lazy(create)

    /** Inflates a view-binding class (its static inflate(LayoutInflater, ViewGroup, boolean)) into [parent]. */
    @Suppress("UNCHECKED_CAST")
    fun <T> inflateBinding(type: Class<T>, parent: ViewGroup): T =
        type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, LayoutInflater.from(parent.context), parent, true) as T
}
