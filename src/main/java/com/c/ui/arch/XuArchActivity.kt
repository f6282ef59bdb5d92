package com.c.ui.arch

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity

/** Base screen: sets its layout, then lets the subclass bind its views in [setupViews]. */
abstract class XuArchActivity(@LayoutRes private val layoutId: Int) : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId)
        setupViews()
        initView()
        onLoadData(true)
    }

    /** Loads the screen's data (first load or refresh). */
    open fun onLoadData(isRefresh: Boolean) {}

    open fun setupViews() {}

    open fun initView() {}

    /** The screen's loading state changed. */
    open fun onLoadingChanged(loading: Boolean) {}

    open fun onToggle(value: Boolean) {}
}
