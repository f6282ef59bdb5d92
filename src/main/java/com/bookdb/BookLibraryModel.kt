package com.bookdb

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.teltavik.dao.BookRepository

/** The novel library (novel_book) for the home tab and its continue-reading card, opened on first use. */
class BookLibraryModel(application: Application) : AndroidViewModel(application) {
    val lazyInit: Lazy<BookRepository> = lazy { BookDbProvider.get(application).bookRepository() }
}
