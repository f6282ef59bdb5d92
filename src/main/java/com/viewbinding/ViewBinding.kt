package com.viewbinding

import com.c.ui.arch.XuArchActivity

/** `val binding by viewBinding<XBinding>()`: the content view's binding, looked up on first use. */
inline fun <reified T> XuArchActivity.viewBinding(): Lazy<T> =
    lazy(LazyThreadSafetyMode.NONE) { XuArchActivity.bindContent(this, T::class.java) }
