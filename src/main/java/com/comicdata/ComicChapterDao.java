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

    /** A chapter downloaded: its page list kept (the pictures are in the image loader's disk cache). */
    @Query("UPDATE comic_chapter SET images = :images, isDownloaded = 1 WHERE id = :id")
    void saveDownloaded(String id, String images);
}
