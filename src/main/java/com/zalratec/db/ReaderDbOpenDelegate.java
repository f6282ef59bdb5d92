/*
 * Passes the table and index statements of one of two SQLite schemas to d.v, checks an existing
 * database against them, and hands a connection to the database object. The constructor that built
 * the object picks the schema: a novel schema with novel_book and novel_chapter tables, or a comic
 * schema with comic_book and comic_chapter tables. The final variant field steers every overridden
 * method through a switch, so one instance only ever acts on one schema. Method a passes the
 * CREATE statements and a room_master_table row to d.v. Method b passes the DROP statements, d
 * passes the connection to the database object, and g builds the expected shape of each table and
 * compares it with what m.a yields, one table at a time.
 */
package com.zalratec.db;

import com.B7.w;
import com.Rc.d;
import androidx.room.RoomDatabase;
import com.h2.O;
import com.m2.j;
import com.m2.l;
import com.m2.m;
import com.p2.a;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Holds only the final variant and database, both set once in a constructor, so an instance can't
 * move between schemas.
 */
public final class ReaderDbOpenDelegate extends O {

    // 0 = novel book database, 1 = comic database
    public final int variant;
    /**
     * Typed only as RoomDatabase; d casts it back to BookDb_Impl or ComicDb_Impl according to
     * variant, so each constructor's pairing of variant and database type must stay matched or
     * that cast throws ClassCastException.
     */
    public final RoomDatabase database;

    /**
     * Novel schema: passes 1 and two hash strings to super; the first string is the same one that
     * a writes into room_master_table for variant 0.
     */
    public ReaderDbOpenDelegate(final com.milanix.novel.book.ui.reader.db.BookDb_Impl db) {
        super(1, "ad051bf39b75274773d8ca10f714c4ad", "aa961605f753680957ed8fe9ea184350");
        this.variant = 0;
        this.database = db;
    }

    /**
     * Comic schema: the first hash string passed to super is the same one that a writes into
     * room_master_table for variant 1.
     */
    public ReaderDbOpenDelegate(final com.belvalix.lib.comic.db.ComicDb_Impl db) {
        super(1, "5b2f2627e6a904799b0ade575733bc53", "37ca7a3d11bde09ec05455b1898c1d23");
        this.variant = 1;
        this.database = db;
    }

    private final void onBeforeCreateTables(final a _db) {
        return;
    }

    private final void onAfterCreateTables(final a _db) {
        return;
    }

    private final void onBeforeDropTables(final a _db) {
        return;
    }

    private final void onAfterDropTables(final a _db) {
        return;
    }

    @Override
    public void a(final a _db) {
        // A variant other than 0 or 1 would run no statements here, but the constructors set only
        // those two values.
        switch (this.variant) {
            case 0: {
                // Every CREATE uses IF NOT EXISTS, so running a again over existing tables leaves
                // them untouched instead of failing. In novel_book, bookId, name, imagePath,
                // imageGroup, intro and lastUpdatedChapterCount are NOT NULL with no default, so
                // an insert that omits any of them fails.
                d.v(_db, "CREATE TABLE IF NOT EXISTS `novel_book` (`bookId` TEXT NOT NULL, `name` TEXT NOT NULL, `imagePath` TEXT NOT NULL, `imageGroup` TEXT NOT NULL, `intro` TEXT NOT NULL, `author` TEXT DEFAULT '', `labels` TEXT DEFAULT '', `isOver` INTEGER NOT NULL DEFAULT 0, `chapterCount` INTEGER NOT NULL DEFAULT 0, `isFavor` INTEGER NOT NULL DEFAULT 0, `vip` INTEGER NOT NULL DEFAULT 0, `freeStartTime` INTEGER NOT NULL DEFAULT 0, `freeExpiredTime` INTEGER NOT NULL DEFAULT 0, `currentChapterTitle` TEXT NOT NULL DEFAULT '', `currentChapterIndex` INTEGER NOT NULL DEFAULT 0, `currentChapterPosition` INTEGER NOT NULL DEFAULT 0, `lastReadAt` INTEGER NOT NULL DEFAULT 0, `lastCheckAt` INTEGER NOT NULL DEFAULT CURRENT_TIMESTAMP, `lastUpdatedChapterCount` INTEGER NOT NULL, `lastUpdatedChapter` TEXT DEFAULT '', PRIMARY KEY(`bookId`))");
                // g builds an l with this same index name and single column, so a change here must
                // be repeated there.
                d.v(_db, "CREATE INDEX IF NOT EXISTS `index_novel_book_lastReadAt` ON `novel_book` (`lastReadAt`)");
                d.v(_db, "CREATE TABLE IF NOT EXISTS `novel_chapter` (`id` TEXT NOT NULL, `bookId` TEXT NOT NULL, `index` INTEGER NOT NULL, `title` TEXT NOT NULL, `contentGroup` TEXT NOT NULL, `contentPath` TEXT NOT NULL, `content` TEXT NOT NULL DEFAULT '', `isDownloaded` INTEGER NOT NULL DEFAULT 0, `vip` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
                d.v(_db, "CREATE INDEX IF NOT EXISTS `index_novel_chapter_bookId` ON `novel_chapter` (`bookId`)");
                d.v(_db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed id 42 keeps one row, overwriting an earlier hash
                // instead of adding a second row.
                d.v(_db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ad051bf39b75274773d8ca10f714c4ad')");
                break;
            }
            case 1: {
                // The NOT NULL comic_book columns with no default are id, title, summary,
                // imagePath, imageGroup and lastUpdatedChapterCount; every other NOT NULL column
                // has a default.
                d.v(_db, "CREATE TABLE IF NOT EXISTS `comic_book` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `summary` TEXT NOT NULL, `imagePath` TEXT NOT NULL, `imageGroup` TEXT NOT NULL, `author` TEXT DEFAULT '', `labels` TEXT DEFAULT '', `isOver` INTEGER NOT NULL DEFAULT 0, `isFavor` INTEGER NOT NULL DEFAULT 0, `chapterCount` INTEGER NOT NULL DEFAULT 0, `vip` INTEGER NOT NULL DEFAULT 0, `freeStartTime` INTEGER NOT NULL DEFAULT 0, `freeExpiredTime` INTEGER NOT NULL DEFAULT 0, `lastUpdateAt` INTEGER NOT NULL DEFAULT CURRENT_TIMESTAMP, `readChapterId` TEXT NOT NULL DEFAULT '', `readChapterTitle` TEXT NOT NULL DEFAULT '', `readChapterIndex` INTEGER NOT NULL DEFAULT 0, `readPosition` INTEGER NOT NULL DEFAULT 0, `readOffset` INTEGER NOT NULL DEFAULT 0, `readLastAt` INTEGER NOT NULL DEFAULT 0, `lastUpdatedChapterCount` INTEGER NOT NULL, `lastUpdatedChapter` TEXT DEFAULT '', PRIMARY KEY(`id`))");
                d.v(_db, "CREATE INDEX IF NOT EXISTS `index_comic_book_readLastAt` ON `comic_book` (`readLastAt`)");
                d.v(_db, "CREATE TABLE IF NOT EXISTS `comic_chapter` (`id` TEXT NOT NULL, `bookId` TEXT NOT NULL, `index` INTEGER NOT NULL, `title` TEXT NOT NULL, `vip` INTEGER NOT NULL DEFAULT 0, `isDownloaded` INTEGER NOT NULL DEFAULT 0, `images` TEXT DEFAULT '', PRIMARY KEY(`id`))");
                d.v(_db, "CREATE INDEX IF NOT EXISTS `index_comic_chapter_bookId` ON `comic_chapter` (`bookId`)");
                d.v(_db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                d.v(_db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5b2f2627e6a904799b0ade575733bc53')");
                break;
            }
        }
    }

    @Override
    public void b(final a _db) {
        // The statements name only the two data tables of the current variant; room_master_table
        // is not dropped.
        switch (this.variant) {
            case 0: {
                d.v(_db, "DROP TABLE IF EXISTS `novel_book`");
                d.v(_db, "DROP TABLE IF EXISTS `novel_chapter`");
                break;
            }
            case 1: {
                d.v(_db, "DROP TABLE IF EXISTS `comic_book`");
                d.v(_db, "DROP TABLE IF EXISTS `comic_chapter`");
                break;
            }
        }
    }

    @Override
    public void c(final a _db) {
        switch (this.variant) {
            case 0:
                break;
            case 1:
                break;
        }
    }

    @Override
    public void d(final a _db) {
        // Each branch casts database to the concrete type that its constructor accepted and calls
        // its j with the same connection.
        switch (this.variant) {
            case 0: {
                ((com.milanix.novel.book.ui.reader.db.BookDb_Impl)this.database).j(_db);
                break;
            }
            case 1: {
                ((com.belvalix.lib.comic.db.ComicDb_Impl)this.database).j(_db);
                break;
            }
        }
    }

    @Override
    public void e(final a _db) {
        switch (this.variant) {
            case 0:
                break;
            case 1:
                break;
        }
    }

    @Override
    public void f(final a _db) throws Exception {
        // Both variants make the same call, so the switch only keeps other variant values from
        // reaching it.
        switch (this.variant) {
            case 0: {
                com.m2.a.e(_db);
                break;
            }
            case 1: {
                com.m2.a.e(_db);
                break;
            }
        }
    }

    @Override
    public w g(final a _db) throws Exception {
        // Checks the book table before the chapter table and returns at the first whose expected
        // description is not equal to what m.a gives, so a false result names only one table even
        // when both differ; w(true, null) is returned only when both match.
        switch (this.variant) {
            case 0: {
                // Initial capacity 20 equals the number of novel_book columns, one entry for each
                // column in the CREATE TABLE in a.
                final HashMap bookColumns = new HashMap(20);
                // The j arguments mirror the DDL: the first is 1 only for the primary key column,
                // then name, declared type, DEFAULT text or null, and true where the column is NOT
                // NULL. For example `author` TEXT DEFAULT '' with no NOT NULL gives j(0, "author",
                // "TEXT", "''", false, 1).
                bookColumns.put("bookId", new j(1, "bookId", "TEXT", null, true, 1));
                bookColumns.put("name", new j(0, "name", "TEXT", null, true, 1));
                bookColumns.put("imagePath", new j(0, "imagePath", "TEXT", null, true, 1));
                bookColumns.put("imageGroup", new j(0, "imageGroup", "TEXT", null, true, 1));
                bookColumns.put("intro", new j(0, "intro", "TEXT", null, true, 1));
                bookColumns.put("author", new j(0, "author", "TEXT", "''", false, 1));
                bookColumns.put("labels", new j(0, "labels", "TEXT", "''", false, 1));
                bookColumns.put("isOver", new j(0, "isOver", "INTEGER", "0", true, 1));
                bookColumns.put("chapterCount", new j(0, "chapterCount", "INTEGER", "0", true, 1));
                bookColumns.put("isFavor", new j(0, "isFavor", "INTEGER", "0", true, 1));
                bookColumns.put("vip", new j(0, "vip", "INTEGER", "0", true, 1));
                bookColumns.put("freeStartTime", new j(0, "freeStartTime", "INTEGER", "0", true, 1));
                bookColumns.put("freeExpiredTime", new j(0, "freeExpiredTime", "INTEGER", "0", true, 1));
                bookColumns.put("currentChapterTitle", new j(0, "currentChapterTitle", "TEXT", "''", true, 1));
                bookColumns.put("currentChapterIndex", new j(0, "currentChapterIndex", "INTEGER", "0", true, 1));
                bookColumns.put("currentChapterPosition", new j(0, "currentChapterPosition", "INTEGER", "0", true, 1));
                bookColumns.put("lastReadAt", new j(0, "lastReadAt", "INTEGER", "0", true, 1));
                // The default is the text CURRENT_TIMESTAMP exactly as lastCheckAt's DEFAULT
                // clause spells it in a, not a number.
                bookColumns.put("lastCheckAt", new j(0, "lastCheckAt", "INTEGER", "CURRENT_TIMESTAMP", true, 1));
                // A null default with true matches a NOT NULL column declared with no DEFAULT
                // clause.
                bookColumns.put("lastUpdatedChapterCount", new j(0, "lastUpdatedChapterCount", "INTEGER", null, true, 1));
                bookColumns.put("lastUpdatedChapter", new j(0, "lastUpdatedChapter", "TEXT", "''", false, 1));
                // Neither novel table declares foreign keys, so this set stays empty.
                final HashSet bookForeignKeys = new HashSet(0);
                final HashSet bookIndices = new HashSet(1);
                // Mirrors the index created in a: same name, the one column lastReadAt, ascending,
                // and false because that CREATE INDEX has no UNIQUE.
                bookIndices.add(new l("index_novel_book_lastReadAt", false, Arrays.asList("lastReadAt"), Arrays.asList("ASC")));
                final m expectedBook = new m("novel_book", bookColumns, bookForeignKeys, bookIndices);
                final m existingBook = m.a(_db, "novel_book");
                if (!expectedBook.equals(existingBook)) {
                    // The message names the table and its model class and puts the expected
                    // description before the one found.
                    return new w(false, "novel_book(com.milanix.novel.book.ui.reader.db.model.BookModel).\n Expected:\n" + expectedBook + "\n Found:\n" + existingBook);
                } else {
                    // Reached only when novel_book matched; capacity 9 equals the number of
                    // novel_chapter columns.
                    final HashMap chapterColumns = new HashMap(9);
                    chapterColumns.put("id", new j(1, "id", "TEXT", null, true, 1));
                    chapterColumns.put("bookId", new j(0, "bookId", "TEXT", null, true, 1));
                    chapterColumns.put("index", new j(0, "index", "INTEGER", null, true, 1));
                    chapterColumns.put("title", new j(0, "title", "TEXT", null, true, 1));
                    chapterColumns.put("contentGroup", new j(0, "contentGroup", "TEXT", null, true, 1));
                    chapterColumns.put("contentPath", new j(0, "contentPath", "TEXT", null, true, 1));
                    // content is NOT NULL with a '' default, unlike contentGroup and contentPath,
                    // which have no default and so pass null.
                    chapterColumns.put("content", new j(0, "content", "TEXT", "''", true, 1));
                    chapterColumns.put("isDownloaded", new j(0, "isDownloaded", "INTEGER", "0", true, 1));
                    chapterColumns.put("vip", new j(0, "vip", "INTEGER", "0", true, 1));
                    final HashSet chapterForeignKeys = new HashSet(0);
                    final HashSet chapterIndices = new HashSet(1);
                    chapterIndices.add(new l("index_novel_chapter_bookId", false, Arrays.asList("bookId"), Arrays.asList("ASC")));
                    final m expectedChapter = new m("novel_chapter", chapterColumns, chapterForeignKeys, chapterIndices);
                    final m existingChapter = m.a(_db, "novel_chapter");
                    // Success carries a null message; failure names novel_chapter with its model
                    // class.
                    return !expectedChapter.equals(existingChapter) ? new w(false, "novel_chapter(com.milanix.novel.book.ui.reader.db.model.ChapterModel).\n Expected:\n" + expectedChapter + "\n Found:\n" + existingChapter) : new w(true, null);
                }
            }
            // Written as default rather than case 1, so here any variant other than 0 is checked
            // against the comic schema.
            default: {
                // Capacity 22 equals the number of comic_book columns; the entries follow the same
                // mapping as the novel branch, e.g. readOffset INTEGER NOT NULL DEFAULT 0 becomes
                // j(0, "readOffset", "INTEGER", "0", true, 1).
                final HashMap bookColumns = new HashMap(22);
                bookColumns.put("id", new j(1, "id", "TEXT", null, true, 1));
                bookColumns.put("title", new j(0, "title", "TEXT", null, true, 1));
                bookColumns.put("summary", new j(0, "summary", "TEXT", null, true, 1));
                bookColumns.put("imagePath", new j(0, "imagePath", "TEXT", null, true, 1));
                bookColumns.put("imageGroup", new j(0, "imageGroup", "TEXT", null, true, 1));
                bookColumns.put("author", new j(0, "author", "TEXT", "''", false, 1));
                bookColumns.put("labels", new j(0, "labels", "TEXT", "''", false, 1));
                bookColumns.put("isOver", new j(0, "isOver", "INTEGER", "0", true, 1));
                bookColumns.put("isFavor", new j(0, "isFavor", "INTEGER", "0", true, 1));
                bookColumns.put("chapterCount", new j(0, "chapterCount", "INTEGER", "0", true, 1));
                bookColumns.put("vip", new j(0, "vip", "INTEGER", "0", true, 1));
                bookColumns.put("freeStartTime", new j(0, "freeStartTime", "INTEGER", "0", true, 1));
                bookColumns.put("freeExpiredTime", new j(0, "freeExpiredTime", "INTEGER", "0", true, 1));
                // lastUpdateAt carries the CURRENT_TIMESTAMP default text, as lastCheckAt does in
                // the novel schema.
                bookColumns.put("lastUpdateAt", new j(0, "lastUpdateAt", "INTEGER", "CURRENT_TIMESTAMP", true, 1));
                bookColumns.put("readChapterId", new j(0, "readChapterId", "TEXT", "''", true, 1));
                bookColumns.put("readChapterTitle", new j(0, "readChapterTitle", "TEXT", "''", true, 1));
                bookColumns.put("readChapterIndex", new j(0, "readChapterIndex", "INTEGER", "0", true, 1));
                bookColumns.put("readPosition", new j(0, "readPosition", "INTEGER", "0", true, 1));
                bookColumns.put("readOffset", new j(0, "readOffset", "INTEGER", "0", true, 1));
                bookColumns.put("readLastAt", new j(0, "readLastAt", "INTEGER", "0", true, 1));
                bookColumns.put("lastUpdatedChapterCount", new j(0, "lastUpdatedChapterCount", "INTEGER", null, true, 1));
                bookColumns.put("lastUpdatedChapter", new j(0, "lastUpdatedChapter", "TEXT", "''", false, 1));
                final HashSet bookForeignKeys = new HashSet(0);
                final HashSet bookIndices = new HashSet(1);
                // Matches index_comic_book_readLastAt from a: one ascending column, not unique.
                bookIndices.add(new l("index_comic_book_readLastAt", false, Arrays.asList("readLastAt"), Arrays.asList("ASC")));
                final m expectedBook = new m("comic_book", bookColumns, bookForeignKeys, bookIndices);
                final m existingBook = m.a(_db, "comic_book");
                // Returns early on a comic_book mismatch, so comic_chapter is only checked once
                // comic_book already matches.
                if (!expectedBook.equals(existingBook)) {
                    return new w(false, "comic_book(com.belvalix.lib.comic.db.model.BookModel).\n Expected:\n" + expectedBook + "\n Found:\n" + existingBook);
                }

                // Capacity 7 equals the number of comic_chapter columns.
                final HashMap chapterColumns = new HashMap(7);
                chapterColumns.put("id", new j(1, "id", "TEXT", null, true, 1));
                chapterColumns.put("bookId", new j(0, "bookId", "TEXT", null, true, 1));
                chapterColumns.put("index", new j(0, "index", "INTEGER", null, true, 1));
                chapterColumns.put("title", new j(0, "title", "TEXT", null, true, 1));
                chapterColumns.put("vip", new j(0, "vip", "INTEGER", "0", true, 1));
                chapterColumns.put("isDownloaded", new j(0, "isDownloaded", "INTEGER", "0", true, 1));
                // images is the only comic_chapter column without NOT NULL, hence false together
                // with its '' default.
                chapterColumns.put("images", new j(0, "images", "TEXT", "''", false, 1));
                final HashSet chapterForeignKeys = new HashSet(0);
                final HashSet chapterIndices = new HashSet(1);
                chapterIndices.add(new l("index_comic_chapter_bookId", false, Arrays.asList("bookId"), Arrays.asList("ASC")));
                final m expectedChapter = new m("comic_chapter", chapterColumns, chapterForeignKeys, chapterIndices);
                final m existingChapter = m.a(_db, "comic_chapter");
                // Success carries a null message; failure names comic_chapter with its model
                // class.
                return !expectedChapter.equals(existingChapter) ? new w(false, "comic_chapter(com.belvalix.lib.comic.db.model.ChapterModel).\n Expected:\n" + expectedChapter + "\n Found:\n" + existingChapter) : new w(true, null);
            }
        }
    }
}
