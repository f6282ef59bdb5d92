package com.belvalix.lib.comic.db;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;

import com.zalratec.db.ReaderDbOpenDelegate;

/** ComicDb's implementation in the shape Room generates: opened through ReaderDbOpenDelegate. */
public class ComicDb_Impl extends ComicDb {
    @Override
    protected RoomOpenDelegate createOpenDelegate() {
        return new ReaderDbOpenDelegate(this);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, "comic_book", "comic_chapter");
    }

    @Override
    public void clearAllTables() {
        performClear(false, "comic_book", "comic_chapter");
    }

    /** Called by the open delegate when the database opens. */
    public void j(com.p2.a connection) {
        internalInitInvalidationTracker(connection.conn);
    }
}
