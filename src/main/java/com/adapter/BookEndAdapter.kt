package com.adapter

import android.annotation.SuppressLint
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fendarel.Router
import com.milanix.novel.book.R
import com.milanix.novel.book.data.BookCategory
import com.milanix.novel.book.data.BookCommon

/** The novel end page's list: section titles, recommended books (a tap opens one) and categories. */
class BookEndAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var recommends: List<BookCommon> = emptyList()
    private var categories: List<BookCategory> = emptyList()
    private val rows = ArrayList<Any>()

    /** Ids of the books in the library, marked in the list. */
    var favorIds: Set<String> = emptySet()
        set(value) {
            field = value
            rebuild()
        }

    fun setRecommends(list: List<BookCommon>) {
        recommends = list
        rebuild()
    }

    fun setCategories(list: List<BookCategory>) {
        categories = list
        rebuild()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun rebuild() {
        rows.clear()
        if (recommends.isNotEmpty()) rows.add(Title(R.string.book_end_recommend))
        rows.addAll(recommends)
        if (categories.isNotEmpty()) rows.add(Title(R.string.book_end_categories))
        rows.addAll(categories)
        notifyDataSetChanged()
    }

    private class Title(val text: Int)

    override fun getItemCount() = rows.size

    override fun getItemViewType(position: Int) = if (rows[position] is BookCommon) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = if (viewType == 1) R.layout.item_book_general else R.layout.item_book_end_text
        return object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false)) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        when (val row = rows[position]) {
            is Title -> (view as TextView).setText(row.text)
            is BookCommon -> {
                val name = view.findViewById<TextView>(R.id.txt_name)!!
                name.text = row.name
                if (row.id in favorIds) name.append(view.context.getString(R.string.book_end_in_shelf))
                view.findViewById<TextView>(R.id.txt_author)!!.text = row.author
                view.findViewById<TextView>(R.id.txt_intro)!!.text = row.intro
                view.setOnClickListener { Router.open(view.context, Uri.parse("book/detail?bookId=${row.id}")) }
            }
            is BookCategory -> {
                (view as TextView).text = row.name
                view.setOnClickListener { Router.open(view.context, Uri.parse(row.uri)) }
            }
        }
    }
}
