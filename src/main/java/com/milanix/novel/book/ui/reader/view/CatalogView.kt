/*
 * The reader's chapter list panel. slideIn shows it and starts refreshCatalog, which runs
 * CatalogLoader in the reader view model's scope and then scrolls to the chapter being read. Rows
 * arrive through CatalogAdapter.setData. List positions start at 0 while the reader's chapter
 * indices start at 1, hence the +1 and -1 conversions.
 */
package com.milanix.novel.book.ui.reader.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.milanix.novel.book.R
import com.milanix.novel.book.ui.reader.data.NovelChapterInfo
import com.ui.callbacks.CatalogLoader
import com.zalratec.ReaderViewModel
import com.zenvaren.ContinueReadingClickHandler
import kotlinx.coroutines.launch

/**
 * The reader menu's catalog: its title and the book's chapters as the library keeps them (CatalogLoader), a
 * downloaded one marked. A tap on a chapter opens it; a tap on the title loads the chapters again.
 */
class CatalogView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    /**
     * A getter, so every use asks the provider again; for the same activity it returns the same
     * ReaderViewModel that the other reader views share.
     */
    private val reader get() = ViewModelProvider(context as ComponentActivity)[ReaderViewModel::class.java]

    private class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    /** The chapters shown. */
    inner class CatalogAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var rows: List<NovelChapterInfo> = emptyList()

        fun setData(list: List<NovelChapterInfo>?) {
            // A null list shows as empty, and every row is redrawn because no diff is kept.
            rows = list.orEmpty()
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = rows.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = Holder(row(parent.context))

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val text = (holder as Holder).text
            val chapter = rows[position]
            // A downloaded chapter gets the downloaded label after two spaces; a null title shows
            // as empty.
            text.text = if (chapter.isDownloaded) "${chapter.title.orEmpty()}  ${text.context.getString(R.string.book_read_download_downloaded)}" else chapter.title
            // For example, with chapterIndex 3 the row at position 2 is selected and drawn orange,
            // and every other row is dark grey.
            text.isSelected = position + 1 == reader.pageCursor.chapterIndex
            text.setTextColor(if (text.isSelected) 0xFFFC672E.toInt() else 0xFF333333.toInt())
            // Jumps with the same 1-based index the highlight uses.
            text.setOnClickListener { reader.jumpToChapter(position + 1) }
        }
    }

    private val adapter = CatalogAdapter()
    private val list = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context)
        adapter = this@CatalogView.adapter
    }

    init {
        orientation = VERTICAL
        addView(row(context).apply {
            setText(R.string.book_read_catalog)
            setOnClickListener(ContinueReadingClickHandler(this@CatalogView, 13))
        })
        // Height 0 with weight 1 lets the list fill the space below the fixed title row.
        addView(list, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
    }

    private fun row(context: Context) = TextView(context).apply {
        // Rows are 44dp high with 16dp left padding, converted by density: at 2.0 that is 88 px
        // and 32 px.
        layoutParams = RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, (44 * resources.displayMetrics.density).toInt())
        gravity = Gravity.CENTER_VERTICAL
        setPadding((16 * resources.displayMetrics.density).toInt(), 0, 0, 0)
    }

    fun bindingOf(): CatalogAdapter = adapter

    fun readerOf(): ReaderViewModel = reader

    fun slideIn() {
        visibility = VISIBLE
        refreshCatalog(this)
    }

    fun slideOut() {
        visibility = GONE
    }

    companion object {
        /** Loads the chapters (CatalogLoader), then shows the one being read. */
        fun refreshCatalog(view: CatalogView) {
            view.reader.viewModelScope.launch {
                CatalogLoader(view)
                // Runs only after CatalogLoader returns; a chapterIndex of 0 or less scrolls to
                // position 0.
                view.list.scrollToPosition((view.reader.pageCursor.chapterIndex - 1).coerceAtLeast(0))
            }
        }
    }
}
