package com.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * An end page's list: a title over the recommended items, a title over the categories; [favorIds] marks the
 * items already in the library. Subclasses give the layouts (view type 0 title, 1 item, 2 category) and bind rows.
 */
abstract class EndAdapter<B : Any, C : Any>(private val recommendTitle: Int, private val categoryTitle: Int) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var recommends: List<B> = emptyList()
    private var categories: List<C> = emptyList()
    private val rows = ArrayList<Any>()

    /** Ids of the items in the library, marked in the list. */
    var favorIds: Set<String> = emptySet()
        set(value) {
            field = value
            rebuild()
        }

    fun setRecommends(list: List<B>) {
        recommends = list
        rebuild()
    }

    fun setCategories(list: List<C>) {
        categories = list
        rebuild()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun rebuild() {
        rows.clear()
        if (recommends.isNotEmpty()) rows.add(Title(recommendTitle))
        rows.addAll(recommends)
        if (categories.isNotEmpty()) rows.add(Title(categoryTitle))
        rows.addAll(categories)
        notifyDataSetChanged()
    }

    private class Title(val text: Int)

    abstract fun layoutOf(viewType: Int): Int

    abstract fun bindItem(view: View, item: B)

    abstract fun bindCategory(view: View, category: C)

    override fun getItemCount() = rows.size

    override fun getItemViewType(position: Int) = when {
        rows[position] is Title -> 0
        recommends.isNotEmpty() && position <= recommends.size -> 1
        else -> 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layoutOf(viewType), parent, false)) {}

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = rows[position]
        when (getItemViewType(position)) {
            0 -> (holder.itemView as TextView).setText((row as Title).text)
            1 -> bindItem(holder.itemView, row as B)
            else -> bindCategory(holder.itemView, row as C)
        }
    }
}
