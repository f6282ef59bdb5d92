package com.belvalix.lib.comic.db.model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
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

    public BookModel() {
    }

    /** A comic_book row with every column (BookDbQuery reads them so). */
    @Ignore
    public BookModel(String id, String title, String summary, String imagePath, String imageGroup, String author, String labels,
            boolean isOver, boolean isFavor, int chapterCount, int vip, long freeStartTime, long freeExpiredTime, long lastUpdateAt,
            String readChapterId, String readChapterTitle, int readChapterIndex, int readPosition, int readOffset, long readLastAt,
            int lastUpdatedChapterCount, String lastUpdatedChapter) {
        this.id = id;
        this.title = title;
        this.summary = summary;
        this.imagePath = imagePath;
        this.imageGroup = imageGroup;
        this.author = author;
        this.labels = labels;
        this.isOver = isOver;
        this.isFavor = isFavor;
        this.chapterCount = chapterCount;
        this.vip = vip;
        this.freeStartTime = freeStartTime;
        this.freeExpiredTime = freeExpiredTime;
        this.lastUpdateAt = lastUpdateAt;
        this.readChapterId = readChapterId;
        this.readChapterTitle = readChapterTitle;
        this.readChapterIndex = readChapterIndex;
        this.readPosition = readPosition;
        this.readOffset = readOffset;
        this.readLastAt = readLastAt;
        this.lastUpdatedChapterCount = lastUpdatedChapterCount;
        this.lastUpdatedChapter = lastUpdatedChapter;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
