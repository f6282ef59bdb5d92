package com.databinding

import android.view.View
import android.view.ViewGroup
import com.milanix.novel.book.R
import com.milanix.novel.book.ui.reader.view.MenuView
import com.milanix.novel.book.ui.reader.view.TurnReadView

/** Views of activity_book_read, found by id. */
class ActivityBookReadBinding(val root: View) {
    val lytMenu: ViewGroup = root.findViewById<ViewGroup>(R.id.lyt_menu)!!
    val btnMenu: View = root.findViewById<View>(R.id.btn_menu)!!
    val bottomMenu: MenuView = root.findViewById<MenuView>(R.id.bottom_menu)!!
    val lytContent: ViewGroup = root.findViewById<ViewGroup>(R.id.lyt_content)!!
    val readView: TurnReadView = root.findViewById<TurnReadView>(R.id.read_view)!!
}
