package com.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.belvalix.lib.comic.db.model.BookModel
import com.milanix.novel.comic.R
import com.readhistory.ContinueData

/**
 * Binding of the continue-reading card (written by hand: views by id): the novel home's continue_reading, filled
 * by [book], or the comic tab's view_comic_continue, filled by [bookModel]. Each layout's views are looked up on use.
 */
class ContinueReadingBinding(val root: View) {
    val llPos: View by lazy { root.findViewById<View>(R.id.ll_pos)!! }
    val continueButton: View by lazy { root.findViewById<View>(R.id.continue_button)!! }

    var book: ContinueData? = null
        set(value) {
            field = value
            root.findViewById<TextView>(R.id.txt_continue_book_name)?.text = value?.name
            root.findViewById<TextView>(R.id.txt_continue_book_chapter)?.text = value?.currentChapterTitle
        }

    /** Shows [data] on the novel card. */
    fun bind(data: ContinueData) {
        book = data
    }

    var bookModel: BookModel? = null
        set(value) {
            field = value
            root.findViewById<TextView>(R.id.txt_continue_title)?.text = value?.title
            root.findViewById<TextView>(R.id.txt_continue_chapter)?.text = value?.readChapterTitle
        }

    init {
        root.setTag(R.id.continue_button, this)
    }

    companion object {
        /** The novel home's card. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ContinueReadingBinding =
            inflate(inflater, parent, attachToParent, com.milanix.novel.book.R.layout.continue_reading)

        private fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean, layout: Int): ContinueReadingBinding {
            val view = inflater.inflate(layout, parent, false)
            if (attach) parent?.addView(view)
            return ContinueReadingBinding(view)
        }

        /** The comic tab's card inflated into [parent], made on first call. */
        @JvmStatic
        fun obtain(parent: ViewGroup): ContinueReadingBinding =
            (parent.getChildAt(0)?.getTag(R.id.continue_button) as? ContinueReadingBinding)
                ?: inflate(LayoutInflater.from(parent.context), parent, true, R.layout.view_comic_continue)
    }
}
