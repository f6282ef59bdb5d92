package com.adapter

/** A view that shows one item of type [T]. */
interface BindableView<T> {
    fun bind(item: T)
}
