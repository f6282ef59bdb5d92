package com.ui.callbacks

import com.milanix.novel.book.ui.reader.view.CatalogView

/** Loads the catalog of the open book and hands it to the catalog adapter. */
suspend fun CatalogLoader(view: CatalogView) {
    // Whatever the lookup returns goes to setData without a check.
    val adapter = view.bindingOf()
    val reader = view.readerOf()
    val catalog = reader.repository.firstOrNull(reader.book.bookId)
    adapter.setData(catalog)
}
