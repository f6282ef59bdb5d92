/*
 * Binds the reader menu's views: the top and bottom bars, the chapter controls with a slider, the
 * catalog, and the toggles for settings, theme and font. Unlike the other bindings, it also
 * inflates its own layout.
 */
package com.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.slider.Slider
import com.milanix.novel.book.R
import com.milanix.novel.book.ui.reader.view.CatalogView

/** Views of the reader menu (layout view_book_read_menu), found by id. */
class BookItem(val root: View) {
    val lytTop: View = root.findViewById<View>(R.id.lyt_top)!!
    val lytBottom: View = root.findViewById<View>(R.id.lyt_bottom)!!
    val animationContainer: View = root.findViewById<View>(R.id.animation_container)!!
    val btnMore: View = root.findViewById<View>(R.id.btn_more)!!
    val btnFeedback: View = root.findViewById<View>(R.id.btn_feedback)!!
    val btnDownload: View = root.findViewById<View>(R.id.btn_download)!!
    val btnFavor: View = root.findViewById<View>(R.id.btn_favor)!!
    val btnShare: View = root.findViewById<View>(R.id.btn_share)!!
    val btnComment: View = root.findViewById<View>(R.id.btn_comment)!!
    val txtTime: TextView = root.findViewById<TextView>(R.id.txt_time)!!
    val txtDownload: TextView = root.findViewById<TextView>(R.id.txt_download)!!
    val lytChapterController: View = root.findViewById<View>(R.id.lyt_chapter_controller)!!
    val btnPrevChapter: View = root.findViewById<View>(R.id.btn_prev_chapter)!!
    val btnNextChapter: View = root.findViewById<View>(R.id.btn_next_chapter)!!
    val chapterSlider: Slider = root.findViewById<Slider>(R.id.chapter_slider)!!
    val txtChapterTip: TextView = root.findViewById<TextView>(R.id.txt_chapter_tip)!!
    /**
     * catalog is typed as CatalogView, so a different view under that id fails the cast when the
     * binding is built.
     */
    val catalog: CatalogView = root.findViewById<CatalogView>(R.id.catalog)!!
    val catalogToggle: View = root.findViewById<View>(R.id.catalog_toggle)!!
    val settings: View = root.findViewById<View>(R.id.settings)!!
    val settingsToggle: View = root.findViewById<View>(R.id.settings_toggle)!!
    val setThem: View = root.findViewById<View>(R.id.set_them)!!
    val themeToggle: View = root.findViewById<View>(R.id.theme_toggle)!!
    val setFont: View = root.findViewById<View>(R.id.set_font)!!

    companion object {
        /**
         * With attach true, inflate returns the parent, so the binding is built on the parent and
         * its ids are found among all the parent's descendants; with attach false, it wraps the
         * new layout root. Example: inflate(inflater, menuFrame, true) makes root equal to
         * menuFrame.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean): BookItem =
            BookItem(inflater.inflate(R.layout.view_book_read_menu, parent, attach).let { if (attach) parent else it })
    }
}
