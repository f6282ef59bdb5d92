package com.bindable

/** A view that shows one item, under the name the comment row imports. */
typealias BindableView<T> = com.binder.BindableView<T>

/** The toasts under the name the comment row imports. */
typealias ToastHelper = com.toast.ToastHelper
