package com.belvalix.lib.comic.db.model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/** One chapter of a comic kept on this device (table comic_chapter). */
@Entity(tableName = "comic_chapter", indices = {@Index("bookId")})
public class CartoonBookChapter {
    @PrimaryKey
    @NonNull
    public String id = "";
    @NonNull
    public String bookId = "";
    public int index;
    @NonNull
    public String title = "";
    @ColumnInfo(defaultValue = "0")
    public int vip;
    @ColumnInfo(defaultValue = "0")
    public boolean isDownloaded;
    @ColumnInfo(defaultValue = "")
    public String images = "";
}
