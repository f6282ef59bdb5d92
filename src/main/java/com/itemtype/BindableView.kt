package com.itemtype

/** The untyped form of [com.binder.BindableView]. */
typealias BindableView = com.binder.BindableView<Any?>
