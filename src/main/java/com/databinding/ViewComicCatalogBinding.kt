/*
 * Wraps view_comic_catalog and finds the panel container, the chapter list, the sort button and
 * the detail header by id.
 */
package com.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welbeno.app.R

/** Binding of view_comic_catalog: the sliding panel, its chapter list, the sort button and the comic header. */
class ViewComicCatalogBinding(val root: View) {
    val container: View = root.findViewById<View>(R.id.container)!!
    val list: RecyclerView = root.findViewById<RecyclerView>(R.id.list)!!
    val btnSort: View = root.findViewById<View>(R.id.btn_sort)!!
    val lytDetail: View = root.findViewById<View>(R.id.lyt_detail)!!

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean): ViewComicCatalogBinding {
            // The view is inflated with attach false and then added by hand, so root is always the
            // catalog view itself and never parent, even when attached.
            val view = inflater.inflate(R.layout.view_comic_catalog, parent, false)
            if (attach) parent.addView(view)
            return ViewComicCatalogBinding(view)
        }
    }
}
