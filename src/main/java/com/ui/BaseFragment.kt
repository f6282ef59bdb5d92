package com.ui

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

/** A page of a screen: its layout, then [setupViews] binds the views and [loadData] loads the first data. */
abstract class BaseFragment(@LayoutRes layoutId: Int) : Fragment(layoutId) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        loadData(true)
    }

    open fun setupViews() {}

    open fun loadData(refresh: Boolean) {}
}
