package com.selector

import android.widget.RadioButton
import android.widget.RadioGroup

/** A sort picker: one radio button per name in [group]; the id of a sort is its index as a String. */
class TitleHolder(private val group: RadioGroup, names: List<String>) {
    var onSelected: ((String) -> Unit)? = null
    var sortSelectedId: Any? = null
        private set

    init {
        names.forEachIndexed { index, name ->
            group.addView(RadioButton(group.context).apply {
                id = 0x7f7f1000 + index
                text = name
                setOnClickListener { select(index.toString()); onSelected?.invoke(index.toString()) }
            })
        }
    }

    fun select(id: String) {
        sortSelectedId = id
        id.toIntOrNull()?.let { group.check(0x7f7f1000 + it) }
    }
}
