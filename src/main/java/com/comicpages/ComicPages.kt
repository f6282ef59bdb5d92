package com.comicpages

import android.content.Context
import com.belvalix.lib.comic.db.ComicDb
import com.belvalix.lib.comic.db.model.BookModel
import com.database.DatabaseUtil
import com.localpages.LocalPage
import com.milanix.book.query.BookDbQuery
import com.milanix.novel.comic.R

/** A page of comics kept on this device; a tap reads on where the user stopped. */
abstract class ComicLocalPage(private val kind: Int) : LocalPage<BookModel>(R.string.comic_local_empty) {
    override suspend fun query(context: Context): List<BookModel> = DatabaseUtil.read(ComicDb.get(context), BookDbQuery(kind))
    override fun name(book: BookModel) = book.title
    override fun chapter(book: BookModel) = book.readChapterTitle
    override fun route(book: BookModel) = "comic/read?comicId=${book.id}"
}

/** The comic shelf (shelf_comic): the comics added to favourites. */
class ComicShelfPage : ComicLocalPage(25)

/** The comic history (history_comic): the comics read, the last read first. */
class ComicHistoryPage : ComicLocalPage(24)
