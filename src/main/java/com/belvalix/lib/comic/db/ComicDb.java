package com.belvalix.lib.comic.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.belvalix.lib.comic.db.model.BookModel;
import com.belvalix.lib.comic.db.model.CartoonBookChapter;
import com.comicdata.ComicChapterDao;
import com.comicdata.ComicDao;
import com.comicdata.ComicRecordDao;

/** The comic database "comicDb": comics kept on this device and their chapters. */
@Database(entities = {BookModel.class, CartoonBookChapter.class}, version = 1, exportSchema = false)
public abstract class ComicDb extends RoomDatabase {
    public static final Object LOCK = new Object();
    public static volatile ComicDb instance;

    public abstract ComicDao comicDao();

    public abstract ComicRecordDao comicRecordDao();

    public abstract ComicChapterDao dao();

    /** The one database of the app, built on first use. */
    public static ComicDb get(Context context) {
        synchronized (LOCK) {
            if (instance == null) {
                instance = Room.databaseBuilder(context.getApplicationContext(), ComicDb.class, "comicDb").build();
            }
            return instance;
        }
    }

    /** ReaderDbOpenDelegate's hook when the database opens (its variant 1). */
    public void j(com.p2.a connection) {
        internalInitInvalidationTracker(connection.conn);
    }
}
