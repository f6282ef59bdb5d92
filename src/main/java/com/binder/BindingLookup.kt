package com.binder

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/** The data binding of a row's root view (com.databinder.BinderLookup is the same helper). */
object BindingLookup {
    class Found(val binding: ViewDataBinding) {
        fun bindVariable(id: Int, value: Any?): Boolean = binding.setVariable(id, value)
    }

    @JvmStatic
    fun find(view: View): Found? = DataBindingUtil.getBinding<ViewDataBinding>(view)?.let { Found(it) }
}
