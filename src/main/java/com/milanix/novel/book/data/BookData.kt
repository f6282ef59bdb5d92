package com.milanix.novel.book.data

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import com.fendarel.Router

/** A book as lists, search and blocks show it. */
data class BookCommon(
    val id: String = "",
    val name: String = "",
    val author: String = "",
    val intro: String = "",
    val imagePath: String = "",
    val imageGroup: String = "",
    val categoryName: String = "",
    val isOver: Boolean = false,
    val chapterCount: Int = 0,
) {
    companion object {
        /** Opens the book's detail page. */
        @JvmStatic
        fun launch(activity: Activity, book: BookCommon, position: Int, extras: Bundle?) {
            Router.navigate(activity, Uri.parse("book/detail?bookId=${book.id}"), extras ?: Bundle())
        }
    }
}

/** One page of a .html book list: [next] is "" on the last page. */
data class BookList(val items: List<BookCommon> = emptyList(), val next: String = "")

data class BookCategory(val id: String = "", val name: String = "", val count: Int = 0, val uri: String = "")

data class BookTag(val id: String = "", val name: String = "", val count: Int = 0, val uri: String = "")

/** A home block: its header and the books it shows. */
data class BookBlock(val id: String = "", val title: String = "", val uri: String = "", val items: List<BookCommon> = emptyList())

data class HotKey(val name: String = "", val uri: String = "")

data class SearchSuggest(val keyword: String = "", val id: String = "")

/** The kept search history, newest first. */
data class SearchHistory(val words: List<String> = emptyList())
