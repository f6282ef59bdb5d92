package com.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.b.rv.itemtype.ItemHolder
import com.itemtype.BindingItemType

/** A list of items, each shown by the row kind registered for its class. */
open class MultiTypeAdapter(vararg types: BindingItemType) : RecyclerView.Adapter<ItemHolder>() {
    private val types = types.toList()
    val items: MutableList<Any> = ArrayList()

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = types.indexOfFirst { it.type.isInstance(items[position]) }.coerceAtLeast(0)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder =
        ItemHolder(LayoutInflater.from(parent.context).inflate(types[viewType].layoutId, parent, false))

    override fun onBindViewHolder(holder: ItemHolder, position: Int) = types[getItemViewType(position)].binder(holder, items[position])
}
