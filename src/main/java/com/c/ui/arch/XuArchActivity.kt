package com.c.ui.arch

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity

/**
 * Base screen: sets its layout, then lets the subclass bind its views in [setupViews] / [initView] and
 * load its data in [loadData] (the com.core.ui.arch and com.base.ui.arch callers use this one too).
 */
abstract class XuArchActivity(@LayoutRes private val layoutId: Int) : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId)
        setupViews()
        initView()
        loadData(false)
    }

    open fun setupViews() {}

    open fun initView() {}

    /** Loads the screen's data; [isPlaceHolder] is true for a reload that keeps what is shown. */
    open fun loadData(isPlaceHolder: Boolean) {}

    /** Micro-action (small ad/tip) availability changed. */
    open fun onMicroActionChanged(microActionEnabled: Boolean) {}
}
