package com.belvalix.lib.comic.db.model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/** A comic kept on this device (table comic_book): shelf (isFavor), history and read position (read*). */
@Entity(tableName = "comic_book", indices = {@Index("readLastAt")})
public class BookModel {
    @PrimaryKey
    @NonNull
    public String id = "";
    @NonNull
    public String title = "";
    @NonNull
    public String summary = "";
    @NonNull
    public String imagePath = "";
    @NonNull
    public String imageGroup = "";
    @ColumnInfo(defaultValue = "")
    public String author = "";
    @ColumnInfo(defaultValue = "")
    public String labels = "";
    @ColumnInfo(defaultValue = "0")
    public boolean isOver;
    @ColumnInfo(defaultValue = "0")
    public boolean isFavor;
    @ColumnInfo(defaultValue = "0")
    public int chapterCount;
    @ColumnInfo(defaultValue = "0")
    public int vip;
    @ColumnInfo(defaultValue = "0")
    public long freeStartTime;
    @ColumnInfo(defaultValue = "0")
    public long freeExpiredTime;
    @ColumnInfo(defaultValue = "CURRENT_TIMESTAMP")
    public long lastUpdateAt;
    @NonNull
    @ColumnInfo(defaultValue = "")
    public String readChapterId = "";
    @NonNull
    @ColumnInfo(defaultValue = "")
    public String readChapterTitle = "";
    @ColumnInfo(defaultValue = "0")
    public int readChapterIndex;
    @ColumnInfo(defaultValue = "0")
    public int readPosition;
    @ColumnInfo(defaultValue = "0")
    public int readOffset;
    @ColumnInfo(defaultValue = "0")
    public long readLastAt;
    public int lastUpdatedChapterCount;
    @ColumnInfo(defaultValue = "")
    public String lastUpdatedChapter = "";

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
