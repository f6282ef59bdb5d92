/*
 * Wraps an existing view_comment_empty view and finds its image, message and comment button by id;
 * bind does no inflating.
 */
package com.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.milanix.novel.book.R

/** Binding of view_comment_empty (written by hand: views by id). */
class ViewCommentEmptyBinding private constructor(val root: View) {
    val imgEmpty: ImageView = root.findViewById<ImageView>(R.id.imgEmpty)!!
    val txtEmpty: TextView = root.findViewById<TextView>(R.id.txtEmpty)!!
    val btnComment: TextView = root.findViewById<TextView>(R.id.btnComment)!!

    companion object {
        @JvmStatic
        fun bind(root: View) = ViewCommentEmptyBinding(root)
    }
}
