/*
 * Renders comic categories as chips that wrap onto new lines. Tapping a chip opens that category's
 * route, tagged with the source set on this view.
 */
package com.category

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import com.fendarel.Router
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.milanix.novel.comic.R
import com.milanix.novel.comic.data.ComicCategory

/** The categories as chips; a tap opens the category (its page knows the [source] it was opened from). */
class CategoryFlowView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FlexboxLayout(context, attrs) {
    private var source = ""

    init {
        flexWrap = FlexWrap.WRAP
    }

    /**
     * Source is read only when a chip is tapped, so calling this after setResult still changes the
     * route.
     */
    fun setSource(source: String) {
        this.source = source
    }

    fun setResult(list: List<ComicCategory>?) {
        // Old chips are removed first, so repeated calls replace the chips instead of appending; a
        // null list leaves the view empty.
        removeAllViews()
        list.orEmpty().forEach { category ->
            val chip = LayoutInflater.from(context).inflate(R.layout.item_comic_category, this, false) as TextView
            chip.text = category.name
            // For example, category id 7 with source "shelf" opens
            // comic/category?categoryId=7&source=shelf.
            chip.setOnClickListener { Router.open(context, Uri.parse("comic/category?categoryId=${category.id}&source=$source")) }
            addView(chip)
        }
    }
}
