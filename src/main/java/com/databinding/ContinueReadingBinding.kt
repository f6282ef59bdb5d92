package com.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.milanix.novel.book.R
import com.readhistory.ContinueData

/** Binding of continue_reading (written by hand: views by id); [book] fills the card's texts. */
class ContinueReadingBinding private constructor(val root: View) {
    val llPos: View = root.findViewById(R.id.ll_pos)!!
    private val txtName: TextView = root.findViewById(R.id.txt_continue_book_name)!!
    private val txtChapter: TextView = root.findViewById(R.id.txt_continue_book_chapter)!!

    var book: ContinueData? = null
        set(value) {
            field = value
            txtName.text = value?.name
            txtChapter.text = value?.currentChapterTitle
        }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ContinueReadingBinding {
            val view = inflater.inflate(R.layout.continue_reading, parent, false)
            if (attachToParent) parent?.addView(view)
            return ContinueReadingBinding(view)
        }
    }
}
