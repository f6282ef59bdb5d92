/*
 * Finds the reader settings panel's controls by id. These are the mode group, the text size minus
 * and plus buttons with the size label, the line height group, and the lock, auto reading and font
 * buttons.
 */
package com.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.slider.Slider
import com.milanix.novel.book.R

/** Views of view_read_settings (a merge layout inflated into its panel), found by id. */
class ViewReadSettingsBinding(val root: View) {
    val lytModes: ViewGroup = root.findViewById<ViewGroup>(R.id.lyt_modes)!!
    val btnTextMinus: View = root.findViewById<View>(R.id.btn_text_minus)!!
    val btnTextPlus: View = root.findViewById<View>(R.id.btn_text_plus)!!
    val txtTextSize: TextView = root.findViewById<TextView>(R.id.txt_text_size)!!
    val lytLineHeight: ViewGroup = root.findViewById<ViewGroup>(R.id.lyt_line_height)!!
    val btnLock: TextView = root.findViewById<TextView>(R.id.btn_lock)!!
    val btnAutoReading: TextView = root.findViewById<TextView>(R.id.btn_auto_reading)!!
    val btnSelectFont: TextView = root.findViewById<TextView>(R.id.btn_select_font)!!

    companion object {
        /**
         * inflate returns parent itself when attach is true and the inflated view otherwise. The
         * let makes the same choice, so root is the view whose subtree holds the ids.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean): ViewReadSettingsBinding =
            ViewReadSettingsBinding(inflater.inflate(R.layout.view_read_settings, parent, attach).let { if (attach) parent else it })
    }
}
