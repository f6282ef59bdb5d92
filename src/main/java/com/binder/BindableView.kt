package com.binder

/** A view that shows one item; [com.list.Adapter] binds items to rows that are such views. */
interface BindableView<T> {
    fun bind(item: T)
}
