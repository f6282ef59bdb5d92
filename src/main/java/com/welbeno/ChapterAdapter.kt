/*
 * Rows of the vertical comic reader and two listeners for its RecyclerView. ChapterAdapter chooses
 * a holder per item, a VIP row for a VipItem and a picture row for anything else, and leaves
 * binding to the holder's bind. ScrollListener waits for the list to stop, then passes the first
 * visible row and its top offset to the reader's model and saves progress. TouchListener
 * intercepts nothing.
 */
package com.welbeno

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvalix.lib.comic.data.CartoonItem
import com.belvalix.lib.comic.data.VipItem
import com.belvalix.lib.comic.ui.ImgItemViewHolder
import com.belvalix.lib.comic.ui.VerticalReaderView
import com.belvalix.lib.comic.ui.VipViewHolder
import com.comicreader.app.R

/** A row of the vertical reader. */
open class BaseCartoonHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    open fun bind(item: CartoonItem, position: Int) {}
}

/** The vertical reader's rows: page pictures and VIP rows. */
class ChapterAdapter : RecyclerView.Adapter<BaseCartoonHolder>() {
    val items = ArrayList<CartoonItem>()

    override fun getItemCount(): Int = items.size

    /**
     * Type 1 is only for VipItem. onCreateViewHolder must check the same number to inflate the VIP
     * layout.
     */
    override fun getItemViewType(position: Int): Int = if (items[position] is VipItem) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseCartoonHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 1) {
            VipViewHolder(inflater.inflate(R.layout.item_comic_reader_vip, parent, false))
        } else {
            ImgItemViewHolder(inflater.inflate(R.layout.item_comic_reader_img, parent, false))
        }
    }

    /**
     * The position is passed along as well, for holders that need it.
     */
    override fun onBindViewHolder(holder: BaseCartoonHolder, position: Int) = holder.bind(items[position], position)

    companion object {
        /** The height of a VIP row. */
        @JvmField
        val ITEM_HEIGHT = 600
    }
}

/** Keeps the reader's position when the list comes to rest. */
class ScrollListener(private val view: VerticalReaderView) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val model = with(VerticalReaderView) { view.modelOf() }
        // The flag is set on every state change, and it is true while the list is dragged or
        // settling.
        model.isScrolling = newState != RecyclerView.SCROLL_STATE_IDLE
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return
        val manager = recyclerView.layoutManager as LinearLayoutManager
        val position = manager.findFirstVisibleItemPosition()
        // The position is -1 when no row is laid out, and then nothing is saved.
        if (position < 0) return
        // top is the row's offset inside the list, and it is negative when the row is partly
        // scrolled off the top. Row 3 at -120 means 120 px of it are hidden. A missing view counts
        // as 0.
        model.onScrolled(position, manager.findViewByPosition(position)?.top ?: 0)
        model.saveProgress()
    }
}

/** Lets the reader's own touch handling run; the list keeps every touch. */
class TouchListener(private val view: VerticalReaderView) : RecyclerView.OnItemTouchListener {
    /**
     * Returning false passes every event on to the list's own touch handling.
     */
    override fun onInterceptTouchEvent(rv: RecyclerView, e: android.view.MotionEvent): Boolean = false
    override fun onTouchEvent(rv: RecyclerView, e: android.view.MotionEvent) {}
    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}
