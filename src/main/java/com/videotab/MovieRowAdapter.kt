/*
 * MovieRow holds a movie already reduced to display text and a cover, and MovieRowAdapter lists
 * such rows. Callers fill items through submit, which appends or replaces rows and then redraws
 * the whole list. Binding sets the three texts, loads the cover and sends a tap to onClick with
 * that row.
 */
package com.videotab

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.c.data.StaticImage
import com.milanix.novel.video.R

/** One movie as a list row: cover, title, a line of info and its lock text. */
class MovieRow(val id: String, val title: String, val info: String, val lock: String, val image: StaticImage?)

/** The movie rows of a list; a tap hands the row to [onClick]. */
class MovieRowAdapter(private val onClick: (MovieRow) -> Unit) : RecyclerView.Adapter<MovieRowAdapter.Holder>() {
    val items = ArrayList<MovieRow>()

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val cover: ImageView = view.findViewById<ImageView>(R.id.movie_cover)!!
        val title: TextView = view.findViewById<TextView>(R.id.movie_title)!!
        val info: TextView = view.findViewById<TextView>(R.id.movie_info)!!
        val lock: TextView = view.findViewById<TextView>(R.id.movie_lock)!!
    }

    /**
     * With reset the old rows are cleared first. Without it the rows are appended: 10 rows and
     * then 5 more give 15. Either way every row is redrawn.
     */
    fun submit(rows: List<MovieRow>, reset: Boolean) {
        if (reset) items.clear()
        items.addAll(rows)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_movie_row, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val row = items[position]
        holder.title.text = row.title
        holder.info.text = row.info
        holder.lock.text = row.lock
        holder.cover.load(row.image?.imageUrl())
        // The listener is set again on every bind, so a recycled holder hands over the row it now
        // shows.
        holder.itemView.setOnClickListener { onClick(row) }
    }
}
