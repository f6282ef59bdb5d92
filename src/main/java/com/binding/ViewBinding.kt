package com.binding

import android.app.Activity
import android.view.View

/** `val binding: XBinding by viewBinding()`: the binding class built on the screen's content view on first use. */
inline fun <reified T : Any> Activity.viewBinding(): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) {
    T::class.java.getConstructor(View::class.java).newInstance(findViewById<View>(android.R.id.content))
}
