/*
 * Finds the data binding attached to a view and wraps it so callers can set variables by id.
 */
package com.databinder

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/** The data binding a row's root view carries. */
object BinderLookup {
    class Binder(val binding: ViewDataBinding) {
        /**
         * setVariable returns false when the layout declares no variable with that id.
         */
        fun bindVariable(variableId: Int, value: Any?): Boolean = binding.setVariable(variableId, value)
    }

    @JvmStatic
    fun find(view: View): Binder? = DataBindingUtil.getBinding<ViewDataBinding>(view)?.let { Binder(it) }
}
