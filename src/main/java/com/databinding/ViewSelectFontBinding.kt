/*
 * Finds the font picker's cancel button and font list by id after view_select_font is inflated.
 */
package com.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.slider.Slider
import com.milanix.novel.book.R

/** Views of view_select_font (a merge layout inflated into its panel), found by id. */
class ViewSelectFontBinding(val root: View) {
    val btnCancel: View = root.findViewById<View>(R.id.btn_cancel)!!
    val rvFonts: RecyclerView = root.findViewById<RecyclerView>(R.id.rv_fonts)!!

    /**
     * When attaching, root is parent, so both ids are searched among all of parent's children.
     */
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean): ViewSelectFontBinding =
            ViewSelectFontBinding(inflater.inflate(R.layout.view_select_font, parent, attach).let { if (attach) parent else it })
    }
}
