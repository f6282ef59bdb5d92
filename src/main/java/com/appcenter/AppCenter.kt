/*
 * Holds the recommended apps and shows each as a name and description row. The host sets
 * onItemClick and passes each fetched list to submitList.
 */
package com.appcenter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.base.rv.itemtype.ItemHolder
import com.milanix.novel.user.R

/** A recommended app: tapping it opens [link]. */
data class AppItem(val id: String = "", val name: String = "", val icon: String = "", val desc: String = "", val link: String = "")

/** The app centre's rows: name and description; a tap goes to [onItemClick]. */
class AppCenterAdapter : RecyclerView.Adapter<ItemHolder>() {
    var onItemClick: ((AppItem) -> Unit)? = null
    private val apps = ArrayList<AppItem>()

    /**
     * Replaces the whole list and redraws every row; an empty list clears the screen.
     */
    fun submitList(list: List<AppItem>) {
        apps.clear()
        apps.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = apps.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ItemHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_text, parent, false))

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val app = apps[position]
        // requireViewById throws if item_text has no title or content view.
        holder.itemView.requireViewById<TextView>(R.id.title).text = app.name
        holder.itemView.requireViewById<TextView>(R.id.content).text = app.desc
        // The listener is read at click time, so setting onItemClick after binding still works;
        // while it is null, taps are ignored.
        holder.itemView.setOnClickListener { onItemClick?.invoke(app) }
    }
}
