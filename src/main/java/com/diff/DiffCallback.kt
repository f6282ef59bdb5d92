package com.diff

/** Tells whether two list items are the same item (the data-binding variable [variableId] they bind). */
class DiffCallback(val variableId: Int) {
    fun sameItem(old: Any?, new: Any?): Boolean = old == new || (old != null && new != null && old.javaClass == new.javaClass &&
        idOf(old) != null && idOf(old) == idOf(new))

    private fun idOf(item: Any): Any? = runCatching { item.javaClass.getMethod("getId").invoke(item) }.getOrNull()
}
