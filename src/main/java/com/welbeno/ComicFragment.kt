/*
 * Hosts the comic tab: a search button, a horizontal category strip and a vertical home list, with
 * a banner ad bound to "comicHome". The home response fills the two lists that the adapters hold
 * by reference, then both adapters are told to redraw. onResume refreshes the continue-reading
 * card each time the tab comes back, and every tap goes through Router with a relative route
 * string.
 */
package com.welbeno

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.api.ApiFactory
import com.api.ComicApi
import com.fendarel.Router
import com.milanix.novel.comic.R
import com.milanix.novel.comic.data.ComicBlock
import com.milanix.novel.comic.data.ComicCategory
import com.milanix.novel.comic.data.ComicCommon
import com.milanix.novel.comic.data.AdHome
import com.milanix.novel.comic.ui.home.ContinueReadingView
import com.milanix.novel.comic.ui.home.HomeAdView
import com.request.RequestUtils

/**
 * 漫画 tab: search entry, the card of the comic read last (continue reading), the categories and the server's
 * blocks of comics; a tap on a comic opens its detail.
 */
class ComicFragment : Fragment(R.layout.fragment_comic) {
    /**
     * Block titles (String) and comics interleaved in one flat list, e.g. blocks "Hot" with c1, c2
     * and "New" with c3 give ["Hot", c1, c2, "New", c3]; HomeAdapter reads this same list, so
     * every change needs a notify.
     */
    private val rows = ArrayList<Any>()
    private val categories = ArrayList<ComicCategory>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.btn_search)!!.setOnClickListener { open("comic/search") }
        view.findViewById<RecyclerView>(R.id.rv_categories)!!.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // The tapped category's id goes into the route's query as categoryId.
            adapter = TextRowAdapter(categories, R.layout.item_comic_category) { c -> open("comic/category?categoryId=${c.id}") }
        }
        view.findViewById<RecyclerView>(R.id.rv_home)!!.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = HomeAdapter(rows) { open("comic/detail?comicId=${it.id}") }
        }
        view.findViewById<HomeAdView>(R.id.ad_home)!!.bind(AdHome("comicHome"))
        load()
    }

    override fun onResume() {
        super.onResume()
        refreshContinue()
    }

    /**
     * The results replace both lists entirely; on error only txt_state is shown and whatever the
     * lists held stays.
     */
    private fun load() {
        val view = requireView()
        RequestUtils.launch(ApiFactory.create(ComicApi::class.java).getComicHome(), viewLifecycleOwner) { result ->
            val home = result.data
            // Clearing first keeps a repeated load from duplicating rows.
            rows.clear()
            home.blocks.forEach { block: ComicBlock -> rows.add(block.title); rows.addAll(block.list) }
            categories.clear()
            categories.addAll(home.categories)
            // The whole list was rebuilt, so only a full refresh fits.
            view.findViewById<RecyclerView>(R.id.rv_home)!!.adapter!!.notifyDataSetChanged()
            view.findViewById<RecyclerView>(R.id.rv_categories)!!.adapter!!.notifyDataSetChanged()
        }.onError = { view.findViewById<TextView>(R.id.txt_state)!!.visibility = View.VISIBLE }
    }

    /** The continue-reading card: the comic read last, from the comic database. */
    private fun refreshContinue() {
        // The null-checked lookups make this a no-op when there is no view or no lyt_continue in
        // it.
        view?.findViewById<ContinueReadingView>(R.id.lyt_continue)?.refresh()
    }

    private fun open(route: String) = Router.open(requireContext(), Uri.parse(route))

    /** Block titles and comics. */
    private class HomeAdapter(val rows: List<Any>, val onComic: (ComicCommon) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = rows.size
        // Type 0 for title strings, 1 for everything else; onCreateViewHolder and onBindViewHolder
        // depend on this same split.
        override fun getItemViewType(position: Int) = if (rows[position] is String) 0 else 1
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val layout = if (viewType == 0) R.layout.item_comic_block_title else R.layout.item_comic_common
            return object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false)) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val row = rows[position]
            if (row is String) {
                (holder.itemView as TextView).text = row
                return
            }
            // Any row that is not a String is taken to be a ComicCommon.
            bindComic(holder.itemView, row as ComicCommon)
            holder.itemView.setOnClickListener { onComic(row) }
        }
    }

    companion object {
        /** Fills an item_comic_common row. */
        fun bindComic(view: View, comic: ComicCommon) {
            view.findViewById<TextView>(R.id.txt_title)!!.text = comic.title
            view.findViewById<TextView>(R.id.txt_desc)!!.text = comic.author
            view.findViewById<ImageView>(R.id.img_cover)!!.load(comic.cover)
        }
    }
}

/** A list of items shown as one text each. */
class TextRowAdapter<T>(private val items: List<T>, private val layout: Int, private val text: (T) -> String, private val onClick: (T) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The label is a ComicCategory's name, or toString() for any other item.
     */
    constructor(items: List<T>, layout: Int, onClick: (T) -> Unit) : this(items, layout, { (it as? ComicCategory)?.name ?: it.toString() }, onClick)

    override fun getItemCount() = items.size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = text(items[position])
        // The position is captured at bind time and read again only when the row is tapped.
        holder.itemView.setOnClickListener { onClick(items[position]) }
    }
}
