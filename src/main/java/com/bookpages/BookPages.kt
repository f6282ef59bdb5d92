package com.bookpages

import android.content.Context
import com.bookdb.BookDbProvider
import com.localpages.LocalPage
import com.milanix.novel.book.R
import com.readhistory.ContinueData
import com.teltavik.dao.BookRepository
import com.teltavik.dao.historyBooks
import com.teltavik.dao.shelfBooks

/** A page of novels kept on this device (novel_book); a tap reads on where the user stopped. */
abstract class BookLocalPage(emptyText: Int) : LocalPage<ContinueData>(emptyText) {
    abstract suspend fun query(repository: BookRepository): List<ContinueData>

    override suspend fun query(context: Context) = query(BookDbProvider.get(context).bookRepository())
    override fun name(book: ContinueData) = book.name
    override fun chapter(book: ContinueData) = book.currentChapterTitle
    override fun route(book: ContinueData) = "book/read?bookId=${book.bookId}"
}

/** The novel shelf (shelf_book): the novels added to favourites. */
class BookShelfPage : BookLocalPage(R.string.book_shelf_empty) {
    override suspend fun query(repository: BookRepository) = shelfBooks(repository)
}

/** The novel history (history_book): the novels read. */
class BookHistoryPage : BookLocalPage(R.string.book_history_empty) {
    override suspend fun query(repository: BookRepository) = historyBooks(repository)
}
