package com.binding

/** The untyped, non-null form of [com.binder.BindableView]. */
typealias BindableView = com.binder.BindableView<Any>
