/*
 * Fills the rows that EndAdapter lays out: book rows open the book detail route for their id, and
 * category rows open the category's own uri.
 */
package com.adapter

import android.net.Uri
import android.view.View
import android.widget.TextView
import com.fendarel.Router
import com.milanix.novel.book.R
import com.milanix.novel.book.data.BookCategory
import com.milanix.novel.book.data.BookCommon

/** The novel end page's list: section titles, recommended books (a tap opens one) and categories. */
class BookEndAdapter : EndAdapter<BookCommon, BookCategory>(R.string.book_end_recommend, R.string.book_end_categories) {
    /**
     * Only view type 1 gets the book layout; titles (0) and categories (2) share the text layout,
     * which both bind as a TextView.
     */
    override fun layoutOf(viewType: Int) = if (viewType == 1) R.layout.item_book_general else R.layout.item_book_end_text

    override fun bindItem(view: View, item: BookCommon) {
        val name = view.findViewById<TextView>(R.id.txt_name)!!
        name.text = item.name
        // Books whose id is in favorIds get the in-shelf note appended after the name.
        if (item.id in favorIds) name.append(view.context.getString(R.string.book_end_in_shelf))
        view.findViewById<TextView>(R.id.txt_author)!!.text = item.author
        view.findViewById<TextView>(R.id.txt_intro)!!.text = item.intro
        view.setOnClickListener { Router.open(view.context, Uri.parse("book/detail?bookId=${item.id}")) }
    }

    override fun bindCategory(view: View, category: BookCategory) {
        (view as TextView).text = category.name
        view.setOnClickListener { Router.open(view.context, Uri.parse(category.uri)) }
    }
}
