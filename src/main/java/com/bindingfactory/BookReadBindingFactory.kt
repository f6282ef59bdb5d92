package com.bindingfactory

import android.app.Activity
import com.databinding.ActivityBookReadBinding

/** Makes the reader screen's binding from its content view. */
class BookReadBindingFactory(private val activity: Activity) : () -> ActivityBookReadBinding {
    override fun invoke(): ActivityBookReadBinding = ActivityBookReadBinding(activity.findViewById<android.view.View>(android.R.id.content)!!)
}
