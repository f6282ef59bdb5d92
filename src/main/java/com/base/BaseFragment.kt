package com.base

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

/** A tab or screen page: its layout, then [setupViews] / [onViewCreated] bind the views and [loadData] loads the first data. */
abstract class BaseFragment(@LayoutRes layoutId: Int) : Fragment(layoutId) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        onViewCreated()
        loadData(true)
    }

    open fun setupViews() {}

    open fun onViewCreated() {}

    open fun loadData(isFirst: Boolean) {}

    /** Runs [block] again after [RETRY_DELAY_MS], while the page's view is still there. */
    fun loadWithRetry(block: () -> Unit) {
        val root = view ?: return
        root.postDelayed({ if (view != null) block() }, RETRY_DELAY_MS)
    }

    companion object {
        const val RETRY_DELAY_MS = 3000L
    }
}
