package com.views

import android.app.Activity
import android.view.View

/** `val text: TextView by bindView(R.id.text)`: the view is looked up once, on first use. */
fun <T : View> Activity.bindView(id: Int): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) { findViewById<T>(id)!! }
