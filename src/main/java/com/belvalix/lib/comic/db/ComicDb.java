package com.belvalix.lib.comic.db;

import androidx.room.RoomDatabase;

/** The local comic library: tables comic_book and comic_chapter (schema in ReaderDbOpenDelegate). */
public abstract class ComicDb extends RoomDatabase {
    public static volatile ComicDb instance;
}
