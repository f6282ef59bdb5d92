/*
 * Shows a mixed list whose view type follows each item's class, building banner rows in code and
 * inflating layouts for sections and the tip. Section rows are filled by hand: the title, a more
 * button, and one inflated row per book, added to a LinearLayout inside the row. Every tap goes
 * through open, which routes only non-empty strings.
 */
package com.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.fendarel.Router
import com.milanix.novel.book.R
import com.milanix.novel.book.data.BannerLink
import com.milanix.novel.book.data.BannerPlaceholder
import com.milanix.novel.book.data.BookTip
import com.milanix.novel.book.data.Section
import com.milanix.novel.book.ui.home.HomeBannerPlaceholderView
import com.milanix.novel.book.ui.home.HomeBannerView

/**
 * The novel home feed: the banner (or its placeholder), the blocks (a header whose "more" opens its link, and
 * its books) and the closing book tip. A tap on a book or the tip opens its route.
 */
class HomeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val items = ArrayList<Any>()

    fun submitList(list: List<Any>) {
        items.clear()
        items.addAll(list)
        // Every replacement redraws the whole list; no item-level change is reported.
        notifyDataSetChanged()
    }

    fun getItems(): List<Any> = items

    override fun getItemCount() = items.size

    /**
     * Any class other than the three matched here gets the tip layout, but onBindViewHolder fills
     * it only for a BookTip.
     */
    override fun getItemViewType(position: Int) = when (items[position]) {
        is BannerLink -> BANNER
        is BannerPlaceholder -> PLACEHOLDER
        is Section -> SECTION
        else -> TIP
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // A layout manager already set by the caller is kept; a vertical LinearLayoutManager is
        // added only when there is none.
        if (recyclerView.layoutManager == null) recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = when (viewType) {
            BANNER -> HomeBannerView(parent.context)
            PLACEHOLDER -> HomeBannerPlaceholderView(parent.context)
            SECTION -> inflater.inflate(R.layout.item_home_section, parent, false)
            else -> inflater.inflate(R.layout.item_home_tip, parent, false)
        }
        // The banner views are built in code and may come without layout params, so they get full
        // width and wrapped height here.
        if (view.layoutParams == null) {
            view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        when (val item = items[position]) {
            is BannerLink -> (view as HomeBannerView).bind(item)
            is BannerPlaceholder -> (view as HomeBannerPlaceholderView).bind(item)
            is Section -> bindSection(view, item)
            is BookTip -> {
                (view as TextView).text = item.title
                view.setOnClickListener { open(view, item.uri) }
            }
        }
    }

    private fun bindSection(view: View, section: Section) {
        view.findViewById<TextView>(R.id.txt_title)!!.text = section.header.title
        view.findViewById<View>(R.id.btn_more)!!.apply {
            // An empty param hides the button; open would ignore the empty route anyway.
            visibility = if (section.header.param.isEmpty()) View.GONE else View.VISIBLE
            setOnClickListener { open(this, section.header.param) }
        }
        val books = view.findViewById<LinearLayout>(R.id.lyt_books)!!
        // A recycled section row still holds the book rows of the section it showed before, so
        // they are cleared before this section's books are added.
        books.removeAllViews()
        for (book in section.items) {
            val row = LayoutInflater.from(view.context).inflate(R.layout.item_home_book, books, false)
            row.findViewById<TextView>(R.id.txt_name)!!.text = book.name
            row.findViewById<TextView>(R.id.txt_desc)!!.text = book.description
            row.findViewById<ImageView>(R.id.img_cover)!!.load(book.coverUrl)
            row.setOnClickListener { open(row, book.uri) }
            books.addView(row)
        }
    }

    /**
     * An empty route does nothing; for example, a tip whose uri is empty is tappable but opens
     * nothing.
     */
    private fun open(view: View, route: String) {
        if (route.isNotEmpty()) Router.open(view.context, Uri.parse(route))
    }

    companion object {
        const val BANNER = 0
        const val PLACEHOLDER = 1
        const val SECTION = 2
        const val TIP = 3
    }
}
