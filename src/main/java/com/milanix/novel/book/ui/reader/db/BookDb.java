package com.milanix.novel.book.ui.reader.db;

import androidx.room.RoomDatabase;

import com.teltavik.dao.BookRepository;

/** The local novel library: tables novel_book and novel_chapter (schema in ReaderDbOpenDelegate). */
public abstract class BookDb extends RoomDatabase {
    public abstract BookRepository bookRepository();

    public BookRepository dao() {
        return bookRepository();
    }
}
