/*
 * Holds view_book_detail's views, found once when inflate builds the binding. A missing id fails
 * at once at its !!. bindDetail copies one BookDetail into those views, and it can be called again
 * for each new detail.
 */
package com.viewbinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.milanix.novel.book.R
import com.milanix.novel.book.data.BookDetail
import com.widget.ExpandableTextView

/** Binding of view_book_detail (written by hand: views by id, and [bindDetail] for the layout's expressions). */
class ViewBookDetailBinding private constructor(val root: View) {
    val imgCover: ImageView = root.findViewById<ImageView>(R.id.imgCover)!!
    val txtName: TextView = root.findViewById<TextView>(R.id.txtName)!!
    val txtAuthor: TextView = root.findViewById<TextView>(R.id.txtAuthor)!!
    val txtState: TextView = root.findViewById<TextView>(R.id.txtState)!!
    val recycler: RecyclerView = root.findViewById<RecyclerView>(R.id.recycler)!!
    val expandable: ExpandableTextView = root.findViewById<ExpandableTextView>(R.id.expandable)!!
    @JvmField
    val btnExpand: TextView = root.findViewById<TextView>(R.id.btnExpand)!!
    val btnChapters: TextView = root.findViewById<TextView>(R.id.btnChapters)!!

    fun bindDetail(detail: BookDetail) {
        val res = root.resources
        // An empty imagePath skips the load, so the cover keeps whatever it showed before.
        if (detail.imagePath.isNotEmpty()) imgCover.load(detail.imagePath) { placeholder(R.drawable.book_placeholder_cover) }
        txtName.text = detail.name
        txtAuthor.text = res.getString(R.string.book_detail_author, detail.author)
        // isOver picks the finished text, and otherwise the serial text.
        txtState.text = res.getString(if (detail.isOver) R.string.book_detail_over else R.string.book_detail_serial)
        expandable.text = detail.intro
        btnChapters.text = res.getString(R.string.book_detail_chapters, detail.chapterCount)
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewBookDetailBinding {
            // The view is inflated against parent without attaching it, then added only when
            // asked. With a null parent nothing is added, even when attachToParent is true.
            val root = inflater.inflate(R.layout.view_book_detail, parent, false)
            if (attachToParent) parent?.addView(root)
            return ViewBookDetailBinding(root)
        }
    }
}
