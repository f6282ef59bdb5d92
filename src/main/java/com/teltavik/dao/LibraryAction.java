/*
 * Routes a NovelBookLibrary to a BookRepository adapter along with the connection passed to
 * invoke: mode 0 runs libraryUpdateAdapter.N and returns H.a, and any other mode returns whatever
 * libraryInsertAdapter.u returns.
 */
package com.teltavik.dao;

import com.Ea.H;
import com.milanix.novel.book.ui.reader.data.NovelBookLibrary;

public final class LibraryAction implements com.Ta.b {
    public final int mode;
    public final BookRepository repo;
    public final NovelBookLibrary library;

    public LibraryAction(BookRepository bookRepository, NovelBookLibrary novelBookLibrary, int i) {
        this.mode = i;
        this.repo = bookRepository;
        this.library = novelBookLibrary;
    }

    @Override
    public final Object invoke(Object _connection) {
        switch (this.mode) {
            case 0:
                com.p2.a _connection2 = (com.p2.a) _connection;
                this.repo.libraryUpdateAdapter.N(_connection2, this.library);
                return H.a;
            // Every mode other than 0, not only 1, takes this insert branch.
            default:
                com.p2.a _connection3 = (com.p2.a) _connection;
                return this.repo.libraryInsertAdapter.u(_connection3, this.library);
        }
    }
}
