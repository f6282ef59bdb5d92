package com.c.ui.arch

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity

/** Base screen: sets its layout, then lets the subclass bind its views in [setupViews] / [initViews]. */
abstract class XuArchActivity(@LayoutRes private val layoutId: Int) : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId)
        setupViews()
        initViews()
    }

    open fun setupViews() {}

    /** The other name screens use for [setupViews]; runs right after it. */
    open fun initViews() {}

    /** Called when the screen's tip (guide) state changes. */
    open fun onTriggerTipsChanged(success: Boolean) {}
}
