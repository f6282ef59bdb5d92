package com.comicdata;

import androidx.room.Dao;
import androidx.room.Query;

/** Where the user stopped in each comic (the read* columns of comic_book). */
@Dao
public interface ComicRecordDao {
    @Query("UPDATE comic_book SET readChapterId = :chapterId, readChapterTitle = :chapterTitle, readChapterIndex = :chapterIndex, "
            + "readPosition = :position, readOffset = :offset, readLastAt = :readAt WHERE id = :id")
    int saveRead(String id, String chapterId, String chapterTitle, int chapterIndex, int position, int offset, long readAt);
}
