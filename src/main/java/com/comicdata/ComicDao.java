package com.comicdata;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.belvalix.lib.comic.db.model.BookModel;

import java.util.List;

/** The comics kept on this device: shelf and history (table comic_book). */
@Dao
public interface ComicDao {
    @Query("SELECT * FROM comic_book WHERE id = :id")
    BookModel find(String id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(BookModel book);

    @Query("SELECT id FROM comic_book WHERE isFavor=1 ORDER BY id DESC")
    List<String> favorIds();

    @Query("SELECT * FROM comic_book WHERE isFavor=1 ORDER BY readLastAt DESC")
    List<BookModel> shelf();

    @Query("SELECT * FROM comic_book where readLastAt>0 ORDER BY readLastAt DESC")
    List<BookModel> history();

    @Query("SELECT * FROM comic_book WHERE readLastAt > 0 AND length(readChapterTitle)>0 ORDER BY readLastAt DESC LIMIT 1")
    BookModel lastRead();

    @Query("UPDATE comic_book SET isFavor = :favor WHERE id = :id")
    void setFavor(String id, boolean favor);
}
