package com.adapter

import android.annotation.SuppressLint
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fendarel.Router
import com.milanix.novel.comic.R
import com.milanix.novel.comic.data.ComicCategory
import com.milanix.novel.comic.data.ComicCommon
import com.welbeno.ComicFragment

/** The end page's list: section titles, recommended comics (a tap opens one) and categories. */
class ComicEndAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var recommends: List<ComicCommon> = emptyList()
    private var categories: List<ComicCategory> = emptyList()
    private val rows = ArrayList<Any>()

    /** Ids of the comics on the shelf, marked in the list. */
    var favorIds: Set<String> = emptySet()
        set(value) {
            field = value
            rebuild()
        }

    fun setRecommends(list: List<ComicCommon>) {
        recommends = list
        rebuild()
    }

    fun setCategories(list: List<ComicCategory>) {
        categories = list
        rebuild()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun rebuild() {
        rows.clear()
        if (recommends.isNotEmpty()) rows.add(Title(R.string.comic_end_recommend))
        rows.addAll(recommends)
        if (categories.isNotEmpty()) rows.add(Title(R.string.comic_end_categories))
        rows.addAll(categories)
        notifyDataSetChanged()
    }

    private class Title(val text: Int)

    override fun getItemCount() = rows.size

    override fun getItemViewType(position: Int) = when (rows[position]) {
        is Title -> 0
        is ComicCommon -> 1
        else -> 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = when (viewType) {
            0 -> R.layout.item_comic_block_title
            1 -> R.layout.item_comic_common
            else -> R.layout.item_comic_category
        }
        return object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false)) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        when (val row = rows[position]) {
            is Title -> (view as TextView).setText(row.text)
            is ComicCommon -> {
                ComicFragment.bindComic(view, row)
                if (row.id in favorIds) view.findViewById<TextView>(R.id.txt_desc)!!.append(view.context.getString(R.string.comic_end_in_shelf))
                view.setOnClickListener { Router.open(view.context, Uri.parse("comic/detail?comicId=${row.id}")) }
            }
            is ComicCategory -> {
                (view as TextView).text = row.name
                view.setOnClickListener { Router.open(view.context, Uri.parse("comic/category?categoryId=${row.id}")) }
            }
        }
    }
}
