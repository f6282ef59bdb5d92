package com.c.ui.arch

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity

/**
 * Base screen: sets its layout, then lets the subclass bind its views in [setupViews] / [initView], then
 * loads its data ([loadData], which by default calls [onRefresh]).
 */
abstract class XuArchActivity(@LayoutRes private val layoutId: Int) : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId)
        setupViews()
        initView()
        loadData(true)
    }

    open fun setupViews() {}

    open fun initView() {}

    /** Loads the screen's data: from the start when [refresh], else the next page. */
    open fun loadData(refresh: Boolean) {
        onRefresh(refresh)
    }

    open fun onRefresh(isRefreshing: Boolean) {}
}
