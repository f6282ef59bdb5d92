package com.listadapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.binder.BindableView

/**
 * A list of [items] whose rows are made by the item's class ([views]: item class to the row view that shows it);
 * each row shows its item through [BindableView]. Rows may remove their own item from [items].
 */
open class BaseListAdapter<T>(private val views: Map<Class<*>, (Context) -> View>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items: MutableList<T> = ArrayList()
    private val classes = views.keys.toList()

    /** Shows [list] in place of the items. */
    @Suppress("NotifyDataSetChanged")
    fun submit(list: List<T>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = classes.indexOf(items[position]!!::class.java)

    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val row = views.getValue(classes[viewType])(parent.context)
        row.layoutParams = RecyclerView.LayoutParams(-1, -2)
        return object : RecyclerView.ViewHolder(row) {}
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        (holder.itemView as BindableView<Any?>).bind(items[position])
}

/** The replies of a comment, each row made by the reply's class. */
class ReplyListAdapter(views: Map<Class<*>, (Context) -> View>) : BaseListAdapter<Any?>(views)
