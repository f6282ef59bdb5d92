/*
 * Holds the items in its own list and maps each one to a view type, which is the index in the
 * types list of the first ItemType whose class accepts it; that index later picks the type that
 * creates and binds the holder.
 */
package com.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.base.rv.itemtype.ItemHolder
import com.itemtype.ItemType

/** A list adapter over item types: each item is shown by the first type whose class it is. */
open class BindingAdapter(vararg types: ItemType) : RecyclerView.Adapter<ItemHolder>() {
    private val types = types.toList()
    private val items = ArrayList<Any?>()

    fun getData(): MutableList<Any?> = items

    @SuppressLint("NotifyDataSetChanged")
    open fun setData(list: List<Any?>) {
        // Skipped when the caller passes the list from getData(), since clearing it first would
        // empty the source before addAll.
        if (list !== items) {
            items.clear()
            items.addAll(list)
        }
        notifyDataSetChanged()
    }

    fun getItem(position: Int): Any? = items[position]

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        // An item that no type accepts fails with IllegalStateException.
        return types.indexOfFirst { it.type.isInstance(item) }.also { check(it >= 0) { "no item type for $item" } }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder = types[viewType].create(parent)

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        types[getItemViewType(position)].binder(holder, items[position])
    }
}

/** A [BindingAdapter] with one item type. */
class SingleTypeAdapter(type: ItemType) : BindingAdapter(type)
