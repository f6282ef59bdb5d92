package com.view

/** A view that shows one item, under the name the reply rows import. */
typealias BindableView<T> = com.binder.BindableView<T>
