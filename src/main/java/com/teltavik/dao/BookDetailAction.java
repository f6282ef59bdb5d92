/*
 * Applies one NovelBookDetail for a BookRepository, chosen by mode: 0 returns the result of
 * detailInsertAdapter.u, 1 runs detailUpdateAdapter.N and returns H.a, and any other value starts
 * BookDaoKt.loadBook.
 */
package com.teltavik.dao;

import com.Ea.H;
import com.milanix.novel.book.ui.reader.data.NovelBookDetail;

public final class BookDetailAction implements com.Ta.b {
    public final int mode;
    public final BookRepository repo;
    public final NovelBookDetail detail;

    public BookDetailAction(BookRepository bookRepository, NovelBookDetail novelBookDetail, int i) {
        this.mode = i;
        this.repo = bookRepository;
        this.detail = novelBookDetail;
    }

    @Override
    public final Object invoke(Object _connection) {
        switch (this.mode) {
            case 0:
                com.p2.a _connection2 = (com.p2.a) _connection;
                return this.repo.detailInsertAdapter.u(_connection2, this.detail);
            case 1:
                com.p2.a _connection3 = (com.p2.a) _connection;
                this.repo.detailUpdateAdapter.N(_connection3, this.detail);
                return H.a;
            default:
                // In this branch invoke's argument must be a Continuation, not a connection;
                // anything else throws ClassCastException, and loadBook's return value is passed
                // back unchanged.
                kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) _connection;
                BookRepository bookRepository = this.repo;
                NovelBookDetail book = this.detail;
                return BookDaoKt.loadBook(bookRepository, book, continuation);
        }
    }
}
