package com.initializer

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.databinding.ContinueReadingBinding

/** Makes a view's binding on first use: kind 11 the continue-reading card, inflated into [parent]. */
class BindingInitializer(private val context: Context, private val kind: Int, private val parent: ViewGroup) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        11 -> ContinueReadingBinding.obtain(parent)
        else -> null
    }
}
