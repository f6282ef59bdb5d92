/*
 * Supplies BookDb's Room plumbing: ReaderDbOpenDelegate opens the database, both tables are
 * tracked and cleared together, and the repository is built once, on first request.
 */
package com.milanix.novel.book.ui.reader.db;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;

import com.teltavik.dao.BookRepository;
import com.zalratec.db.ReaderDbOpenDelegate;

/** BookDb's implementation in the shape Room generates: opened through ReaderDbOpenDelegate. */
public final class BookDb_Impl extends BookDb {
    /**
     * Volatile, so the double-checked creation below gives other threads a fully built repository.
     */
    private volatile BookRepository repository;

    @Override
    protected RoomOpenDelegate createOpenDelegate() {
        return new ReaderDbOpenDelegate(this);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, "novel_book", "novel_chapter");
    }

    @Override
    public void clearAllTables() {
        performClear(false, "novel_book", "novel_chapter");
    }

    /** Called by the open delegate when the database opens. */
    public void j(com.p2.a connection) {
        // Starts change tracking on the opened connection; without it, readers of the two tables
        // get no change notices.
        internalInitInvalidationTracker(connection.conn);
    }

    @Override
    public BookRepository bookRepository() {
        // The second check inside the lock stops two threads that both saw null from building two
        // repositories.
        if (repository == null) {
            synchronized (this) {
                if (repository == null) {
                    repository = new BookRepository(this);
                }
            }
        }
        return repository;
    }
}
