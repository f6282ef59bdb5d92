/*
 * Resolves the reader screen's menu, content and font picker views at construction, while the page
 * view is read fresh on each access, so it follows whatever child the reader view holds at that
 * moment.
 */
package com.databinding

import android.view.View
import android.view.ViewGroup
import com.milanix.novel.book.R
import com.milanix.novel.book.ui.reader.view.MenuView
import com.milanix.novel.book.ui.reader.view.PageView
import com.milanix.novel.book.ui.reader.view.ReaderView
import com.milanix.novel.book.ui.reader.view.SelectFontView

/** Views of activity_book_read, found by id. */
class ActivityBookReadBinding(val root: View) {
    val lytMenu: ViewGroup = root.findViewById<ViewGroup>(R.id.lyt_menu)!!
    val btnMenu: View = root.findViewById<View>(R.id.btn_menu)!!
    val bottomMenu: MenuView = root.findViewById<MenuView>(R.id.bottom_menu)!!
    val lytContent: ViewGroup = root.findViewById<ViewGroup>(R.id.lyt_content)!!
    /**
     * readView casts child 0 of this view to PageView, so an empty reader view or a child of
     * another type throws.
     */
    val readerView: ReaderView = root.findViewById<ReaderView>(R.id.read_view)!!
    val selectFont: SelectFontView = root.findViewById<SelectFontView>(R.id.select_font)!!

    /** The page view the reader view shows now (turn or scroll). */
    val readView: PageView get() = readerView.getChildAt(0) as PageView
}
