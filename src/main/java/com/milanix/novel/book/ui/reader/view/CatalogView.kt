package com.milanix.novel.book.ui.reader.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalratec.ReaderViewModel

/** The reader menu's catalog: the book's chapters; a tap opens that chapter. */
class CatalogView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    private val reader get() = ViewModelProvider(context as ComponentActivity)[ReaderViewModel::class.java]

    private class Holder(val text: TextView) : ViewHolder(text)

    init {
        layoutManager = LinearLayoutManager(context)
        adapter = object : Adapter<Holder>() {
            override fun getItemCount(): Int = reader.chapterList.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(parent.context).apply {
                layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, (44 * resources.displayMetrics.density).toInt())
                gravity = Gravity.CENTER_VERTICAL
                setPadding((16 * resources.displayMetrics.density).toInt(), 0, 0, 0)
            })

            override fun onBindViewHolder(holder: Holder, position: Int) {
                holder.text.text = reader.chapterList[position].title
                holder.text.isSelected = position + 1 == reader.pageCursor.chapterIndex
                holder.text.setTextColor(if (holder.text.isSelected) 0xFFFC672E.toInt() else 0xFF333333.toInt())
                holder.text.setOnClickListener { reader.jumpToChapter(position + 1) }
            }
        }
    }

    fun slideIn() {
        adapter?.notifyDataSetChanged()
        visibility = VISIBLE
        scrollToPosition((reader.pageCursor.chapterIndex - 1).coerceAtLeast(0))
    }

    fun slideOut() {
        visibility = GONE
    }
}
