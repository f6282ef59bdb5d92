package com.widget

import android.view.View
import android.view.ViewGroup

/**
 * Buttons in [container] that stand for values ([values]: button id → value); one is selected at a
 * time. A tap selects its button and hands its value to [onSelect]; [select] only marks a button.
 */
open class ToggleGroup<T>(private val container: ViewGroup, private val values: Map<Int, T>) {
    var onSelect: ((T) -> Unit)? = null

    init {
        for ((id, value) in values) {
            container.findViewById<View>(id)?.setOnClickListener {
                select(value)
                onSelect?.invoke(value)
            }
        }
    }

    fun select(value: T) {
        for ((id, v) in values) container.findViewById<View>(id)?.isSelected = v == value
    }

    /** The value whose button is selected, or null. */
    val selected: T? get() = values.entries.firstOrNull { container.findViewById<View>(it.key)?.isSelected == true }?.value
}

/** The same group under the name the theme and font panels use. */
class ButtonGroup<T>(container: ViewGroup, values: Map<Int, T>) : ToggleGroup<T>(container, values) {
    var onSelected: ((T) -> Unit)?
        get() = onSelect
        set(value) {
            onSelect = value
        }
}
