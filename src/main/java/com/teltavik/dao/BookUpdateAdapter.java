package com.teltavik.dao;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

import com.milanix.novel.book.ui.reader.data.NovelBookDetail;
import com.milanix.novel.book.ui.reader.data.NovelBookLibrary;

/**
 * Holds update SQL and bindings for two entity types, matched by bookId: mode 0 takes NovelBookDetail, any other
 * mode takes NovelBookLibrary. The columns and their bindings are those of the insert adapter of the same mode.
 */
public final class BookUpdateAdapter extends EntityDeleteOrUpdateAdapter<Object> {
   public final int mode;
   public final BookRepository repo;

   public BookUpdateAdapter(BookRepository repo, int mode) {
      this.mode = mode;
      this.repo = repo;
   }

   @Override
   protected String createQuery() {
      if (this.mode == 0) {
         return "UPDATE OR ABORT `novel_book` SET `bookId` = ?,`name` = ?,`imagePath` = ?,`imageGroup` = ?,`intro` = ?,`author` = ?,`labels` = ?,`chapterCount` = ?,`isOver` = ?,`vip` = ?,`freeStartTime` = ?,`freeExpiredTime` = ?,`lastCheckAt` = ?,`lastUpdatedChapterCount` = ? WHERE `bookId` = ?";
      }
      return "UPDATE OR ABORT `novel_book` SET `bookId` = ?,`name` = ?,`imagePath` = ?,`imageGroup` = ?,`intro` = ?,`author` = ?,`labels` = ?,`lastUpdatedChapterCount` = ?,`lastUpdatedChapter` = ?,`isOver` = ?,`isFavor` = ?,`vip` = ?,`freeStartTime` = ?,`freeExpiredTime` = ? WHERE `bookId` = ?";
   }

   @Override
   protected void bind(SQLiteStatement statement, Object entity) {
      com.p2.c stmt = statement instanceof com.p2.c ? (com.p2.c) statement : new com.p2.c(statement);
      if (this.mode == 0) {
         this.repo.detailInsertAdapter.b(stmt, entity);
         stmt.z(15, ((NovelBookDetail) entity).getBookId());
      } else {
         this.repo.libraryInsertAdapter.b(stmt, entity);
         stmt.z(15, ((NovelBookLibrary) entity).getBookId());
      }
   }

   /** Updates the entity's row; the number of rows changed. */
   public int N(com.p2.a connection, Object entity) {
      return handle(connection.conn, entity);
   }
}
