package com.milanix.novel.book.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.milanix.novel.book.R
import com.milanix.novel.book.data.BookCommon
import com.milanix.novel.book.data.HotKey
import com.milanix.novel.book.data.SearchHistory
import com.milanix.novel.book.data.SearchSuggest

// Bindings of the novel search and list rows (written by hand): variable 4 is the row's item.

/** item_search_key, item_search_hot_key, item_search_history_key, item_search_suggest: one key. */
class ItemSearchKeyBinding(root: View) : ViewDataBinding(root) {
    val txtName: TextView = root.requireViewById(R.id.txt_name)

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (variableId != 4) return false
        txtName.text = when (value) {
            is HotKey -> value.name
            is SearchSuggest -> value.keyword
            is SearchHistory -> value.words.joinToString(" ")
            else -> value?.toString().orEmpty()
        }
        return true
    }
}

/** item_book_search, item_book_general, item_book_block: a book row. */
class ItemBookBinding(root: View) : ViewDataBinding(root) {
    val txtName: TextView = root.requireViewById(R.id.txt_name)
    val txtAuthor: TextView = root.requireViewById(R.id.txt_author)
    val txtIntro: TextView = root.requireViewById(R.id.txt_intro)

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (variableId != 4 || value !is BookCommon) return false
        txtName.text = value.name
        txtAuthor.text = value.author
        txtIntro.text = value.intro
        return true
    }
}
