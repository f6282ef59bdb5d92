/*
 * Supplies the INSERT OR IGNORE text for novel_book and writes an entity's fields into it, for one
 * of three entity shapes picked by mode: 0 is NovelBookDetail, 1 is NovelBookLibrary, any other
 * value is NovelBookFavor. j returns the SQL and b fills positions 1 to 14 (15 in the default
 * mode) in exactly the order of that SQL's column list, so a column added to one must be added at
 * the same place in the other. Under OR IGNORE, a row that breaks a uniqueness constraint is
 * skipped instead of replacing the stored one.
 */
package com.teltavik.dao;

import com.milanix.novel.book.ui.reader.data.NovelBookDetail;
import com.milanix.novel.book.ui.reader.data.NovelBookFavor;
import com.milanix.novel.book.ui.reader.data.NovelBookLibrary;

public final class BookInsertAdapter extends com.I9.m {
   /**
    * Read by both j and b, so one adapter always pairs its SQL with the matching entity cast.
    */
   public final int mode;
   /**
    * Only its converters are used, to turn author, labels and the last updated chapter into values
    * for z.
    */
   public final BookRepository repo;

   public BookInsertAdapter(BookRepository repo, int mode) {
      super();
      this.mode = mode;
      this.repo = repo;
   }

   @Override
   public final String j() {
      String query;
      switch(this.mode) {
      case 0:
         query = "INSERT OR IGNORE INTO `novel_book` (`bookId`,`name`,`imagePath`,`imageGroup`,`intro`,`author`,`labels`,`chapterCount`,`isOver`,`vip`,`freeStartTime`,`freeExpiredTime`,`lastCheckAt`,`lastUpdatedChapterCount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         break;
      case 1:
         query = "INSERT OR IGNORE INTO `novel_book` (`bookId`,`name`,`imagePath`,`imageGroup`,`intro`,`author`,`labels`,`lastUpdatedChapterCount`,`lastUpdatedChapter`,`isOver`,`isFavor`,`vip`,`freeStartTime`,`freeExpiredTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         break;
      default:
         query = "INSERT OR IGNORE INTO `novel_book` (`bookId`,`name`,`imagePath`,`imageGroup`,`intro`,`author`,`labels`,`currentChapterIndex`,`lastUpdatedChapterCount`,`lastUpdatedChapter`,`isOver`,`isFavor`,`vip`,`freeStartTime`,`freeExpiredTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      return query;
   }

   @Override
   public final void b(com.p2.c statement, Object entity) {
      // The entity must be the type for this mode; a NovelBookLibrary passed with mode 0, for
      // example, throws ClassCastException before anything is written.
      switch(this.mode) {
      case 0: {
         var d = (NovelBookDetail) entity;
         // Only the five leading text fields are null-checked, sending null to g; the rest go
         // straight to z or e.
         if (d.getBookId() == null) {
            statement.g(1);
         } else {
            statement.z(1, d.getBookId());
         }

         if (d.getName() == null) {
            statement.g(2);
         } else {
            statement.z(2, d.getName());
         }

         if (d.getImagePath() == null) {
            statement.g(3);
         } else {
            statement.z(3, d.getImagePath());
         }

         if (d.getImageGroup() == null) {
            statement.g(4);
         } else {
            statement.z(4, d.getImageGroup());
         }

         if (d.getIntro() == null) {
            statement.g(5);
         } else {
            statement.z(5, d.getIntro());
         }

         // author and labels pass through converters without a null check here, so how nulls are
         // handled rests with those converter methods.
         var converters = this.repo.converters;
         statement.z(6, converters.author(d.getAuthor()));
         // Mode 0 reads getLabelNames, while the other two modes read getLabels.
         statement.z(7, converters.labels(d.getLabelNames()));
         statement.e(8, d.getChapterCount());
         // Booleans are written as longs, true as 1 and false as 0.
         statement.e(9, (long)(d.isOver() ? 1 : 0));
         statement.e(10, d.getVip());
         statement.e(11, d.getFreeStartTime());
         statement.e(12, d.getFreeExpiredTime());
         statement.e(13, d.getLastCheckAt());
         statement.e(14, d.getLastUpdatedChapterCount());
         return;
      }
      case 1: {
         var library = (NovelBookLibrary) entity;
         if (library.getBookId() == null) {
            statement.g(1);
         } else {
            statement.z(1, library.getBookId());
         }

         if (library.getName() == null) {
            statement.g(2);
         } else {
            statement.z(2, library.getName());
         }

         if (library.getImagePath() == null) {
            statement.g(3);
         } else {
            statement.z(3, library.getImagePath());
         }

         if (library.getImageGroup() == null) {
            statement.g(4);
         } else {
            statement.z(4, library.getImageGroup());
         }

         if (library.getIntro() == null) {
            statement.g(5);
         } else {
            statement.z(5, library.getIntro());
         }

         var converters = this.repo.converters;
         statement.z(6, converters.author(library.getAuthor()));
         statement.z(7, converters.labels(library.getLabels()));
         statement.e(8, library.getLastUpdatedChapterCount());
         // Only mode 1 and the default write lastUpdatedChapter, through converters.lastChapter;
         // mode 0 writes chapterCount and lastCheckAt instead.
         statement.z(9, converters.lastChapter(library.getLastUpdatedChapter()));
         statement.e(10, (long)(library.isOver() ? 1 : 0));
         statement.e(11, (long)(library.isFavor() ? 1 : 0));
         statement.e(12, library.getVip());
         statement.e(13, library.getFreeStartTime());
         statement.e(14, library.getFreeExpiredTime());
         return;
      }
      default: {
         var favor = (NovelBookFavor) entity;
         if (favor.getBookId() == null) {
            statement.g(1);
         } else {
            statement.z(1, favor.getBookId());
         }

         if (favor.getName() == null) {
            statement.g(2);
         } else {
            statement.z(2, favor.getName());
         }

         if (favor.getImagePath() == null) {
            statement.g(3);
         } else {
            statement.z(3, favor.getImagePath());
         }

         if (favor.getImageGroup() == null) {
            statement.g(4);
         } else {
            statement.z(4, favor.getImageGroup());
         }

         if (favor.getIntro() == null) {
            statement.g(5);
         } else {
            statement.z(5, favor.getIntro());
         }

         var converters = this.repo.converters;
         statement.z(6, converters.author(favor.getAuthor()));
         statement.z(7, converters.labels(favor.getLabels()));
         // currentChapterIndex exists only in this mode, which is why the default SQL has 15
         // placeholders and the later fields shift by one against mode 1, e.g. isOver moves from
         // position 10 to 11.
         statement.e(8, favor.getCurrentChapterIndex());
         statement.e(9, favor.getLastUpdatedChapterCount());
         statement.z(10, converters.lastChapter(favor.getLastUpdatedChapter()));
         statement.e(11, (long)(favor.isOver() ? 1 : 0));
         statement.e(12, (long)(favor.isFavor() ? 1 : 0));
         statement.e(13, favor.getVip());
         statement.e(14, favor.getFreeStartTime());
         statement.e(15, favor.getFreeExpiredTime());
         return;
      }
      }
   }
}
