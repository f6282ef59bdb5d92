package com.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** Text shown in [collapsedLines] lines until tapped; a tap toggles, and the callback hears the new state. */
class ExpandableTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    private val collapsedLines = 3
    private var callback: (Boolean) -> Any? = {}

    var isExpanded = false
        private set

    init {
        maxLines = collapsedLines
        setOnClickListener { setExpanded(!isExpanded) }
    }

    fun setExpandCallback(callback: (Boolean) -> Any?) {
        this.callback = callback
    }

    fun setExpanded(expanded: Boolean) {
        isExpanded = expanded
        maxLines = if (expanded) Int.MAX_VALUE else collapsedLines
        callback(expanded)
    }
}
