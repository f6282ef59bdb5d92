package com.databinding

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/** The data binding of an item view, if it has one. */
object ParcelUtils {
    @JvmStatic
    fun getBinding(view: View): ViewDataBinding? = DataBindingUtil.getBinding(view)
}
