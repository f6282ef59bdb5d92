package com.teltavik.dao;

import androidx.room.RoomDatabase;

/**
 * The novel library DAO in the shape Room generates: the database plus the insert adapters for
 * detail, library and favour rows. Its suspend operations are in BookDao.kt (BookDaoKt).
 */
public final class BookRepository {
    public final RoomDatabase database;
    public final BookConverters converters = new BookConverters();
    public final BookInsertAdapter detailInsertAdapter;
    public final BookInsertAdapter libraryInsertAdapter;
    public final BookInsertAdapter favorInsertAdapter;

    public BookRepository(RoomDatabase database) {
        this.database = database;
        this.detailInsertAdapter = new BookInsertAdapter(this, 0);
        this.libraryInsertAdapter = new BookInsertAdapter(this, 1);
        this.favorInsertAdapter = new BookInsertAdapter(this, 2);
    }

    /** The novel history of the home tab (see BookHistory.kt); Room runs it off the main thread. */
    public java.util.List<com.readhistory.ContinueData> queryBooks() {
        return BookHistoryKt.homeHistory(this);
    }
}
