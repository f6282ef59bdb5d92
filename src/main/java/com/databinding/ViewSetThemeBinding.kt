/*
 * Binds the theme panel's views: inflate wraps the parent when attaching, otherwise the inflated
 * view, and the fields find the brightness slider and themes group by id.
 */
package com.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.slider.Slider
import com.milanix.novel.book.R

/** Views of view_set_theme (a merge layout inflated into its panel), found by id. */
class ViewSetThemeBinding(val root: View) {
    /**
     * The !! makes construction throw at once when the root lacks this id, not later on use.
     */
    val sliderBrightness: Slider = root.findViewById<Slider>(R.id.slider_brightness)!!
    val lytThemes: ViewGroup = root.findViewById<ViewGroup>(R.id.lyt_themes)!!

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean): ViewSetThemeBinding =
            ViewSetThemeBinding(inflater.inflate(R.layout.view_set_theme, parent, attach).let { if (attach) parent else it })
    }
}
