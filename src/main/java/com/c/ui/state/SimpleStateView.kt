package com.c.ui.state

import android.content.Context
import android.widget.FrameLayout

/** A page state view; [stateProvider] is set by the `widget` start-up task. */
class SimpleStateView(context: Context) : FrameLayout(context) {
    companion object {
        @JvmField
        var stateProvider: ((Any?) -> Unit)? = null
    }
}
