package com.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.belvalix.lib.comic.db.model.BookModel
import com.milanix.novel.comic.R

/** Binding of view_comic_continue: the continue-reading card; [bookModel] fills it. */
class ContinueReadingBinding(val root: View) {
    val continueButton: View = root.findViewById(R.id.continue_button)!!
    private val title: TextView = root.findViewById(R.id.txt_continue_title)!!
    private val chapter: TextView = root.findViewById(R.id.txt_continue_chapter)!!

    var bookModel: BookModel? = null
        set(value) {
            field = value
            title.text = value?.title
            chapter.text = value?.readChapterTitle
        }

    init {
        root.setTag(R.id.continue_button, this)
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean): ContinueReadingBinding {
            val view = inflater.inflate(R.layout.view_comic_continue, parent, false)
            if (attach) parent.addView(view)
            return ContinueReadingBinding(view)
        }

        /** The card's binding inflated into [parent], made on first call. */
        @JvmStatic
        fun obtain(parent: ViewGroup): ContinueReadingBinding =
            (parent.getChildAt(0)?.getTag(R.id.continue_button) as? ContinueReadingBinding)
                ?: inflate(LayoutInflater.from(parent.context), parent, true)
    }
}
