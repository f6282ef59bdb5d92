package com.comicdata;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.belvalix.lib.comic.db.model.BookModel;

/** The comics kept on this device (table comic_book); shelf, history and the last read are BookDbQuery's reads. */
@Dao
public interface ComicDao {
    @Query("SELECT * FROM comic_book WHERE id = :id")
    BookModel find(String id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(BookModel book);

    @Query("UPDATE comic_book SET isFavor = :favor WHERE id = :id")
    void setFavor(String id, boolean favor);
}
