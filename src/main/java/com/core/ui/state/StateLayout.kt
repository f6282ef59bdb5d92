package com.core.ui.state

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A page's frame that lays a loading, empty or error state over its content (see com.state.StateController). */
class StateLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    init {
        layoutTransition = LayoutTransition()
    }
}
