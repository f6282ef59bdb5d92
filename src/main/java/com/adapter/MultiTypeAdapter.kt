package com.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.b.rv.itemtype.ItemHolder
import com.itemtype.BindingItemType

/** A list of items, each shown by the row kind registered for its class. */
open class MultiTypeAdapter(vararg types: BindingItemType) : RecyclerView.Adapter<ItemHolder>() {
    private val types = types.toList()
    val items: MutableList<Any> = ArrayList()

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = types.indexOfFirst { it.type.isInstance(items[position]) }.coerceAtLeast(0)

    /** Rows are inflated through data binding, so a row's binding is found again from its view. */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val inflater = LayoutInflater.from(parent.context)
        val layout = types[viewType].layoutId
        return ItemHolder(DataBindingUtil.inflate<ViewDataBinding>(inflater, layout, parent, false)?.root ?: inflater.inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) = types[getItemViewType(position)].binder(holder, items[position])
}
