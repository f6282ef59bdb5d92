package com.binding

import android.view.View
import androidx.fragment.app.Fragment

/** A view of the fragment's layout, looked up on first use. */
fun <T : View> Fragment.viewById(id: Int): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) { requireView().findViewById<T>(id)!! }
