package com.comicdata;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.belvalix.lib.comic.db.model.CartoonBookChapter;

import java.util.List;

/** The chapters of the comics kept on this device (table comic_chapter). */
@Dao
public interface ComicChapterDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<CartoonBookChapter> chapters);

    @Query("SELECT * FROM comic_chapter WHERE bookId = :bookId ORDER BY `index`")
    List<CartoonBookChapter> chapters(String bookId);

    @Query("UPDATE comic_chapter SET isDownloaded = 1 WHERE bookId = :bookId AND `index` <= :endIndex AND vip = 0")
    void markDownloaded(String bookId, int endIndex);
}
