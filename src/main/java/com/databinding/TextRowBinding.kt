/*
 * Binds the comic rows that show one item. forLayout picks a lambda by layout id that writes the
 * item into the row, and setVariable runs it for id 4. Five layouts are a single TextView filled
 * with a key, a word, a title or a label name. The search result row sets a title and loads a
 * cover with Coil.
 */
package com.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import coil.load
import com.belvalix.lib.comic.data.CartoonLabel
import com.milanix.novel.comic.R
import com.milanix.novel.comic.data.ComicCommon
import com.milanix.novel.comic.data.HotKey
import com.milanix.novel.comic.data.SearchSuggest

/** Binding of a one-item row layout: variable 4 is the item, shown by [show]. */
class TextRowBinding(root: View, private val show: (View, Any?) -> Unit) : ViewDataBinding(root) {
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        // Other ids return false and the lambda is not called.
        if (variableId != 4) return false
        show(root, value)
        return true
    }

    companion object {
        /**
         * Finds a TextView under view by id and sets its text; the !! throws if the row lacks that
         * id.
         */
        private fun text(view: View, id: Int, value: CharSequence?) {
            view.findViewById<TextView>(id)!!.text = value
        }

        /** The binding of the comic row layouts. */
        fun forLayout(view: View, layoutId: Int): ViewDataBinding? = when (layoutId) {
            // Each lambda casts the item to its layout's type, so binding another type throws
            // ClassCastException; layouts not listed here get null.
            R.layout.item_comic_search_hot_key -> TextRowBinding(view) { v, item -> (v as TextView).text = (item as HotKey).key }
            R.layout.item_comic_search_key -> TextRowBinding(view) { v, item -> (v as TextView).text = item as String }
            R.layout.item_comic_search_suggest -> TextRowBinding(view) { v, item -> (v as TextView).text = (item as SearchSuggest).key }
            // History items may be ComicCommon, shown by title, or anything else, shown by
            // toString().
            R.layout.item_comic_search_history -> TextRowBinding(view) { v, item -> (v as TextView).text = (item as? ComicCommon)?.title ?: item.toString() }
            R.layout.item_comic_detail_label -> TextRowBinding(view) { v, item -> (v as TextView).text = (item as CartoonLabel).name }
            R.layout.item_comic_search -> TextRowBinding(view) { v, item ->
                val comic = item as ComicCommon
                text(v, R.id.txt_title, comic.title)
                v.findViewById<ImageView>(R.id.img_cover)!!.load(comic.cover)
            }
            else -> null
        }
    }
}
