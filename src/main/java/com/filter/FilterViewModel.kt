package com.filter

import android.app.Activity
import android.view.View

/** A row of filter buttons (view id → value): one is selected; tapping another selects it and reports its value. */
class FilterViewModel(activity: Activity, private val options: Map<Int, String>) {
    private val buttons = options.keys.associateWith { activity.requireViewById<View>(it) }
    var onSelected: ((String) -> Unit)? = null

    init {
        buttons.forEach { (id, view) -> view.setOnClickListener { if (!view.isSelected) { select(options.getValue(id)); onSelected?.invoke(options.getValue(id)) } } }
    }

    /** Marks the button of [value] selected (the first one when no button has it). */
    fun select(value: String) {
        val id = options.entries.firstOrNull { it.value == value }?.key ?: options.keys.first()
        buttons.forEach { (key, view) -> view.isSelected = key == id }
    }
}
