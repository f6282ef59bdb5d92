/*
 * Fills the rows that EndAdapter lays out: comic rows are drawn by ComicFragment.bindComic and
 * open the comic detail route, and category rows open the category route by id.
 */
package com.adapter

import android.net.Uri
import android.view.View
import android.widget.TextView
import com.fendarel.Router
import com.milanix.novel.comic.R
import com.milanix.novel.comic.data.ComicCategory
import com.milanix.novel.comic.data.ComicCommon
import com.welbeno.ComicFragment

/** The end page's list: section titles, recommended comics (a tap opens one) and categories. */
class ComicEndAdapter : EndAdapter<ComicCommon, ComicCategory>(R.string.comic_end_recommend, R.string.comic_end_categories) {
    /**
     * Each EndAdapter view type has its own layout: 0 title, 1 comic, and anything else a
     * category.
     */
    override fun layoutOf(viewType: Int) = when (viewType) {
        0 -> R.layout.item_comic_block_title
        1 -> R.layout.item_comic_common
        else -> R.layout.item_comic_category
    }

    override fun bindItem(view: View, item: ComicCommon) {
        ComicFragment.bindComic(view, item)
        // Runs after bindComic so the in-shelf note is appended to the description it has set.
        if (item.id in favorIds) view.findViewById<TextView>(R.id.txt_desc)!!.append(view.context.getString(R.string.comic_end_in_shelf))
        view.setOnClickListener { Router.open(view.context, Uri.parse("comic/detail?comicId=${item.id}")) }
    }

    override fun bindCategory(view: View, category: ComicCategory) {
        (view as TextView).text = category.name
        view.setOnClickListener { Router.open(view.context, Uri.parse("comic/category?categoryId=${category.id}")) }
    }
}
