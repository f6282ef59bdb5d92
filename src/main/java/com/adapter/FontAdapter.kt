package com.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.milanix.novel.book.R
import com.milanix.novel.book.ui.reader.data.Font

/** A font row: its layout and what a bound row does (its click). */
class FontItemBinder(val layoutId: Int, val bind: (View, Font) -> Unit)

/** The reader's font list: each row shows the font's name and whether it is to download or in use. */
class FontAdapter(private val binder: FontItemBinder) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items: MutableList<Any> = ArrayList()

    @SuppressLint("NotifyDataSetChanged")
    fun submit(list: List<Font>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(binder.layoutId, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val font = items[position] as Font
        val view = holder.itemView
        view.isSelected = font.isSelected
        view.findViewById<TextView>(R.id.txt_font_name)!!.text = font.regularName
        view.findViewById<TextView>(R.id.txt_font_state)!!.setText(
            when {
                font.isSelected -> R.string.book_read_font_selected
                font.canDownload -> R.string.book_read_font_download
                else -> R.string.book_read_font_apply
            }
        )
        binder.bind(view, font)
    }
}
