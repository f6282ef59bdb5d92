/*
 * BookDbQuery is a single-function object whose fixed type picks one job for invoke to run on its
 * one argument. Most jobs read or change the comic_book, novel_book and novel_chapter tables
 * through a statement that obj's A0 prepares. Query jobs look up each column index by name, walk
 * rows while x0 returns true, and build BookModel or ContinueData objects. The other jobs handle
 * HenNullResult or Throwable values, a view callback or a Context. Each case casts obj to the type
 * it needs, so the caller must pair every type with a matching argument, and any exception thrown
 * along the way is rethrown unchanged through sneakyThrow.
 */
package com.milanix.book.query;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.Ea.H;
import com.Ta.b;
import com.Ua.k;
import com.state.StateViewModel.BookState;
import com.c.ui.state.SimpleStateView;
import com.cache.CacheProvider;
import com.chapter.NovelChapterParser;
import com.converter.FieldConverter;
import com.debug.DebugLog;
import com.hen.common.data.HenNullResult;
import com.hen.common.data.HenUser;
import com.hen.conduit.data.HenEventList;
import com.readhistory.ContinueData;
import com.p2.c;
import com.parser.FieldParser;
import com.belvalix.lib.comic.db.model.BookModel;
import com.storage.KeyValueStore;
import com.user.UserManager;
import com.utils.WindowUtils;

import java.util.ArrayList;

/**
 * Instances hold no state besides type, so two objects built with the same type behave the same on
 * the same argument and can be shared freely.
 */
public final class BookDbQuery implements b {

    /**
     * Fixed at construction and never changed. It alone picks the branch invoke runs and so the
     * runtime type obj must have. Values 0 to 28 but 10 have their own cases; every other value runs the
     * default delete.
     */
    public final int type;

    /**
     * Stores the branch selector that every later invoke call reads; nothing checks the range, so
     * any int is accepted here.
     */
    public BookDbQuery(int i2) {
        this.type = i2;
    }

    /**
     * Stores i2 as type, the same way the one-argument constructor does.
     */
    public BookDbQuery(Object source, int i2) {
        this.type = i2;
    }

    /**
     * Reached from type 24. obj must be the database object whose A0 prepares statements. Returns
     * an ArrayList of BookModel for every comic with readLastAt above zero, newest first, or an
     * empty list when no row matches.
     */
    private final Object queryComicHistory(Object obj) throws Exception {
        com.p2.a database = (com.p2.a) obj;
        // The DESC order puts the most recently read comic at index 0 of the returned list.
        c prepare = database.A0("SELECT * FROM comic_book where readLastAt>0 ORDER BY readLastAt DESC");
        try {
            // Indices are found by column name rather than fixed positions, so the column order
            // that SELECT * yields does not matter; each index feeds the matching constructor
            // argument below.
            int idIndex = com.m2.a.g(prepare, "id");
            int titleIndex = com.m2.a.g(prepare, "title");
            int summaryIndex = com.m2.a.g(prepare, "summary");
            int imagePathIndex = com.m2.a.g(prepare, "imagePath");
            int imageGroupIndex = com.m2.a.g(prepare, "imageGroup");
            int authorIndex = com.m2.a.g(prepare, "author");
            int labelsIndex = com.m2.a.g(prepare, "labels");
            int isOverIndex = com.m2.a.g(prepare, "isOver");
            int isFavorIndex = com.m2.a.g(prepare, "isFavor");
            int chapterCountIndex = com.m2.a.g(prepare, "chapterCount");
            int vipIndex = com.m2.a.g(prepare, "vip");
            int freeStartTimeIndex = com.m2.a.g(prepare, "freeStartTime");
            int freeExpiredTimeIndex = com.m2.a.g(prepare, "freeExpiredTime");
            int lastUpdateAtIndex = com.m2.a.g(prepare, "lastUpdateAt");
            int readChapterIdIndex = com.m2.a.g(prepare, "readChapterId");
            int readChapterTitleIndex = com.m2.a.g(prepare, "readChapterTitle");
            int readChapterIndexIndex = com.m2.a.g(prepare, "readChapterIndex");
            int readPositionIndex = com.m2.a.g(prepare, "readPosition");
            int readOffsetIndex = com.m2.a.g(prepare, "readOffset");
            int readLastAtIndex = com.m2.a.g(prepare, "readLastAt");
            int lastUpdatedChapterCountIndex = com.m2.a.g(prepare, "lastUpdatedChapterCount");
            int lastUpdatedChapterIndex = com.m2.a.g(prepare, "lastUpdatedChapter");
            ArrayList arrayList = new ArrayList();
            // One BookModel is added per pass, for as long as x0 returns true; if it returns false
            // at once, the empty list is returned.
            while (prepare.x0()) {
                // Argument order must match the BookModel constructor exactly. Each text column
                // becomes null where H reports true for it. Author and labels pass through
                // FieldConverter and FieldParser even when they are null. isOver and isFavor count
                // any non-zero value as true, so 2 gives true. The int casts keep only the low 32
                // bits of y's long, so 4294967297 becomes 1.
                arrayList.add(new BookModel(prepare.H(idIndex) ? null : prepare.V(idIndex), prepare.H(titleIndex) ? null : prepare.V(titleIndex), prepare.H(summaryIndex) ? null : prepare.V(summaryIndex), prepare.H(imagePathIndex) ? null : prepare.V(imagePathIndex), prepare.H(imageGroupIndex) ? null : prepare.V(imageGroupIndex), FieldConverter.parseCartoonAuthor(prepare.H(authorIndex) ? null : prepare.V(authorIndex)), FieldParser.parseComicLabels(prepare.H(labelsIndex) ? null : prepare.V(labelsIndex)), ((int) prepare.y(isOverIndex)) != 0, ((int) prepare.y(isFavorIndex)) != 0, (int) prepare.y(chapterCountIndex), (int) prepare.y(vipIndex), prepare.y(freeStartTimeIndex), prepare.y(freeExpiredTimeIndex), prepare.y(lastUpdateAtIndex), prepare.H(readChapterIdIndex) ? null : prepare.V(readChapterIdIndex), prepare.H(readChapterTitleIndex) ? null : prepare.V(readChapterTitleIndex), (int) prepare.y(readChapterIndexIndex), (int) prepare.y(readPositionIndex), (int) prepare.y(readOffsetIndex), prepare.y(readLastAtIndex), (int) prepare.y(lastUpdatedChapterCountIndex), FieldConverter.parseCartoonLastChapter(prepare.H(lastUpdatedChapterIndex) ? null : prepare.V(lastUpdatedChapterIndex))));
            }
            return arrayList;
        } finally {
            // The finally block closes the statement even when a column lookup or a constructor
            // throws, so no exit path leaves it open.
            prepare.close();
        }
    }

    /**
     * Reached from type 25. It matches only rows where isFavor is exactly 1, although the row
     * mapping below would treat any non-zero value as a favorite.
     */
    private final Object queryComicFavorites(Object obj) throws Exception {
        com.p2.a database = (com.p2.a) obj;
        // Favorites are ordered by reading time; favorites that were never read keep readLastAt 0
        // and so sort after every read one.
        c prepare = database.A0("SELECT * FROM comic_book WHERE isFavor=1 ORDER BY readLastAt DESC");
        try {
            int idIndex = com.m2.a.g(prepare, "id");
            int titleIndex = com.m2.a.g(prepare, "title");
            int summaryIndex = com.m2.a.g(prepare, "summary");
            int imagePathIndex = com.m2.a.g(prepare, "imagePath");
            int imageGroupIndex = com.m2.a.g(prepare, "imageGroup");
            int authorIndex = com.m2.a.g(prepare, "author");
            int labelsIndex = com.m2.a.g(prepare, "labels");
            int isOverIndex = com.m2.a.g(prepare, "isOver");
            int isFavorIndex = com.m2.a.g(prepare, "isFavor");
            int chapterCountIndex = com.m2.a.g(prepare, "chapterCount");
            int vipIndex = com.m2.a.g(prepare, "vip");
            int freeStartTimeIndex = com.m2.a.g(prepare, "freeStartTime");
            int freeExpiredTimeIndex = com.m2.a.g(prepare, "freeExpiredTime");
            int lastUpdateAtIndex = com.m2.a.g(prepare, "lastUpdateAt");
            int readChapterIdIndex = com.m2.a.g(prepare, "readChapterId");
            int readChapterTitleIndex = com.m2.a.g(prepare, "readChapterTitle");
            int readChapterIndexIndex = com.m2.a.g(prepare, "readChapterIndex");
            int readPositionIndex = com.m2.a.g(prepare, "readPosition");
            int readOffsetIndex = com.m2.a.g(prepare, "readOffset");
            int readLastAtIndex = com.m2.a.g(prepare, "readLastAt");
            int lastUpdatedChapterCountIndex = com.m2.a.g(prepare, "lastUpdatedChapterCount");
            int lastUpdatedChapterIndex = com.m2.a.g(prepare, "lastUpdatedChapter");
            ArrayList arrayList = new ArrayList();
            while (prepare.x0()) {
                arrayList.add(new BookModel(prepare.H(idIndex) ? null : prepare.V(idIndex), prepare.H(titleIndex) ? null : prepare.V(titleIndex), prepare.H(summaryIndex) ? null : prepare.V(summaryIndex), prepare.H(imagePathIndex) ? null : prepare.V(imagePathIndex), prepare.H(imageGroupIndex) ? null : prepare.V(imageGroupIndex), FieldConverter.parseCartoonAuthor(prepare.H(authorIndex) ? null : prepare.V(authorIndex)), FieldParser.parseComicLabels(prepare.H(labelsIndex) ? null : prepare.V(labelsIndex)), ((int) prepare.y(isOverIndex)) != 0, ((int) prepare.y(isFavorIndex)) != 0, (int) prepare.y(chapterCountIndex), (int) prepare.y(vipIndex), prepare.y(freeStartTimeIndex), prepare.y(freeExpiredTimeIndex), prepare.y(lastUpdateAtIndex), prepare.H(readChapterIdIndex) ? null : prepare.V(readChapterIdIndex), prepare.H(readChapterTitleIndex) ? null : prepare.V(readChapterTitleIndex), (int) prepare.y(readChapterIndexIndex), (int) prepare.y(readPositionIndex), (int) prepare.y(readOffsetIndex), prepare.y(readLastAtIndex), (int) prepare.y(lastUpdatedChapterCountIndex), FieldConverter.parseCartoonLastChapter(prepare.H(lastUpdatedChapterIndex) ? null : prepare.V(lastUpdatedChapterIndex))));
            }
            return arrayList;
        } finally {
            prepare.close();
        }
    }

    /**
     * Reached from type 26. It uses the same filter and order as queryComicHistory but caps the
     * list, so its rows match the first rows of that method's result on the same data, apart from
     * ties in readLastAt.
     */
    private final Object queryRecentComics(Object obj) throws Exception {
        com.p2.a database = (com.p2.a) obj;
        c prepare = database.A0("SELECT * FROM comic_book where readLastAt>0 ORDER BY readLastAt DESC LIMIT ?");
        try {
            // The SQL has a single placeholder, the LIMIT, and this call passes index 1 and 6L
            // before any row is read, so at most six books come back.
            prepare.e(1, 6L);
            int idIndex = com.m2.a.g(prepare, "id");
            int titleIndex = com.m2.a.g(prepare, "title");
            int summaryIndex = com.m2.a.g(prepare, "summary");
            int imagePathIndex = com.m2.a.g(prepare, "imagePath");
            int imageGroupIndex = com.m2.a.g(prepare, "imageGroup");
            int authorIndex = com.m2.a.g(prepare, "author");
            int labelsIndex = com.m2.a.g(prepare, "labels");
            int isOverIndex = com.m2.a.g(prepare, "isOver");
            int isFavorIndex = com.m2.a.g(prepare, "isFavor");
            int chapterCountIndex = com.m2.a.g(prepare, "chapterCount");
            int vipIndex = com.m2.a.g(prepare, "vip");
            int freeStartTimeIndex = com.m2.a.g(prepare, "freeStartTime");
            int freeExpiredTimeIndex = com.m2.a.g(prepare, "freeExpiredTime");
            int lastUpdateAtIndex = com.m2.a.g(prepare, "lastUpdateAt");
            int readChapterIdIndex = com.m2.a.g(prepare, "readChapterId");
            int readChapterTitleIndex = com.m2.a.g(prepare, "readChapterTitle");
            int readChapterIndexIndex = com.m2.a.g(prepare, "readChapterIndex");
            int readPositionIndex = com.m2.a.g(prepare, "readPosition");
            int readOffsetIndex = com.m2.a.g(prepare, "readOffset");
            int readLastAtIndex = com.m2.a.g(prepare, "readLastAt");
            int lastUpdatedChapterCountIndex = com.m2.a.g(prepare, "lastUpdatedChapterCount");
            int lastUpdatedChapterIndex = com.m2.a.g(prepare, "lastUpdatedChapter");
            ArrayList arrayList = new ArrayList();
            while (prepare.x0()) {
                arrayList.add(new BookModel(prepare.H(idIndex) ? null : prepare.V(idIndex), prepare.H(titleIndex) ? null : prepare.V(titleIndex), prepare.H(summaryIndex) ? null : prepare.V(summaryIndex), prepare.H(imagePathIndex) ? null : prepare.V(imagePathIndex), prepare.H(imageGroupIndex) ? null : prepare.V(imageGroupIndex), FieldConverter.parseCartoonAuthor(prepare.H(authorIndex) ? null : prepare.V(authorIndex)), FieldParser.parseComicLabels(prepare.H(labelsIndex) ? null : prepare.V(labelsIndex)), ((int) prepare.y(isOverIndex)) != 0, ((int) prepare.y(isFavorIndex)) != 0, (int) prepare.y(chapterCountIndex), (int) prepare.y(vipIndex), prepare.y(freeStartTimeIndex), prepare.y(freeExpiredTimeIndex), prepare.y(lastUpdateAtIndex), prepare.H(readChapterIdIndex) ? null : prepare.V(readChapterIdIndex), prepare.H(readChapterTitleIndex) ? null : prepare.V(readChapterTitleIndex), (int) prepare.y(readChapterIndexIndex), (int) prepare.y(readPositionIndex), (int) prepare.y(readOffsetIndex), prepare.y(readLastAtIndex), (int) prepare.y(lastUpdatedChapterCountIndex), FieldConverter.parseCartoonLastChapter(prepare.H(lastUpdatedChapterIndex) ? null : prepare.V(lastUpdatedChapterIndex))));
            }
            return arrayList;
        } finally {
            prepare.close();
        }
    }

    /**
     * Reached from type 27. Returns the single most recently read comic that has a non-empty
     * readChapterTitle, or null when none qualifies.
     */
    private final Object queryLastReadComic(Object obj) throws Exception {
        com.p2.a database = (com.p2.a) obj;
        // length(readChapterTitle)>0 drops both empty titles and NULL titles, because SQL's
        // length(NULL) is NULL and that comparison is not true.
        c prepare = database.A0("SELECT * FROM comic_book WHERE readLastAt > 0 AND length(readChapterTitle)>0 ORDER BY readLastAt DESC LIMIT 1");
        try {
            int idIndex = com.m2.a.g(prepare, "id");
            int titleIndex = com.m2.a.g(prepare, "title");
            int summaryIndex = com.m2.a.g(prepare, "summary");
            int imagePathIndex = com.m2.a.g(prepare, "imagePath");
            int imageGroupIndex = com.m2.a.g(prepare, "imageGroup");
            int authorIndex = com.m2.a.g(prepare, "author");
            int labelsIndex = com.m2.a.g(prepare, "labels");
            int isOverIndex = com.m2.a.g(prepare, "isOver");
            int isFavorIndex = com.m2.a.g(prepare, "isFavor");
            int chapterCountIndex = com.m2.a.g(prepare, "chapterCount");
            int vipIndex = com.m2.a.g(prepare, "vip");
            int freeStartTimeIndex = com.m2.a.g(prepare, "freeStartTime");
            int freeExpiredTimeIndex = com.m2.a.g(prepare, "freeExpiredTime");
            int lastUpdateAtIndex = com.m2.a.g(prepare, "lastUpdateAt");
            int readChapterIdIndex = com.m2.a.g(prepare, "readChapterId");
            int readChapterTitleIndex = com.m2.a.g(prepare, "readChapterTitle");
            int readChapterIndexIndex = com.m2.a.g(prepare, "readChapterIndex");
            int readPositionIndex = com.m2.a.g(prepare, "readPosition");
            int readOffsetIndex = com.m2.a.g(prepare, "readOffset");
            int readLastAtIndex = com.m2.a.g(prepare, "readLastAt");
            int lastUpdatedChapterCountIndex = com.m2.a.g(prepare, "lastUpdatedChapterCount");
            int lastUpdatedChapterIndex = com.m2.a.g(prepare, "lastUpdatedChapter");
            BookModel bookModel = null;
            // An if rather than a while: only the first row is mapped, and the LIMIT 1 already
            // keeps any other row out.
            if (prepare.x0()) {
                bookModel = new BookModel(prepare.H(idIndex) ? null : prepare.V(idIndex), prepare.H(titleIndex) ? null : prepare.V(titleIndex), prepare.H(summaryIndex) ? null : prepare.V(summaryIndex), prepare.H(imagePathIndex) ? null : prepare.V(imagePathIndex), prepare.H(imageGroupIndex) ? null : prepare.V(imageGroupIndex), FieldConverter.parseCartoonAuthor(prepare.H(authorIndex) ? null : prepare.V(authorIndex)), FieldParser.parseComicLabels(prepare.H(labelsIndex) ? null : prepare.V(labelsIndex)), ((int) prepare.y(isOverIndex)) != 0, ((int) prepare.y(isFavorIndex)) != 0, (int) prepare.y(chapterCountIndex), (int) prepare.y(vipIndex), prepare.y(freeStartTimeIndex), prepare.y(freeExpiredTimeIndex), prepare.y(lastUpdateAtIndex), prepare.H(readChapterIdIndex) ? null : prepare.V(readChapterIdIndex), prepare.H(readChapterTitleIndex) ? null : prepare.V(readChapterTitleIndex), (int) prepare.y(readChapterIndexIndex), (int) prepare.y(readPositionIndex), (int) prepare.y(readOffsetIndex), prepare.y(readLastAtIndex), (int) prepare.y(lastUpdatedChapterCountIndex), FieldConverter.parseCartoonLastChapter(prepare.H(lastUpdatedChapterIndex) ? null : prepare.V(lastUpdatedChapterIndex)));
            }
            // Callers must handle null, which is what comes back when the query yields no row.
            return bookModel;
        } finally {
            prepare.close();
        }
    }

    /**
     * Runs the job chosen by type on obj. Cases return H.a, null, a list, a single model, a
     * Boolean or a new button, depending on the branch. Each statement case closes its statement
     * before returning or throwing.
     */
    @Override
    public final Object invoke(Object obj) {
        // The try wraps the whole switch, so a checked exception from the statement calls or a
        // ClassCastException from a mismatched obj reaches sneakyThrow.
        try {
            switch (this.type) {
                // On a successful result with non-null data, the user is handed to
                // UserManager.updateUser. On failure or null data nothing is stored, and H.a is
                // returned either way.
                case 0:
                    HenNullResult henNullResult = (HenNullResult) obj;
                    k.e("it", henNullResult);
                    if (henNullResult.isSuccess()) {
                        HenUser henUser = (HenUser) henNullResult.getData();
                        if (henUser != null) {
                            UserManager.updateUser(henUser);
                        }
                    }
                    return H.a;
                // Logs through WindowUtils.log with the "api = " prefix. The text comes from
                // Throwable.toString, for example "api = java.io.IOException: timeout".
                case 1:
                    Throwable th = (Throwable) obj;
                    k.e("it", th);
                    WindowUtils.log("api = " + th);
                    return H.a;
                // The result's success flag is not consulted: every call writes a newly
                // constructed HenEventList under the key "mHenEvent".
                case 2:
                    k.e("it", (HenNullResult) obj);
                    kotlin.Lazy lazy = CacheProvider.lazyStore;
                    ((KeyValueStore) CacheProvider.lazyStore.getValue()).put("mHenEvent", new HenEventList());
                    return H.a;
                // Does the same as case 0: only a successful result with non-null data reaches
                // UserManager.updateUser.
                case 3:
                    HenNullResult henNullResult2 = (HenNullResult) obj;
                    k.e("it", henNullResult2);
                    if (henNullResult2.isSuccess()) {
                        HenUser henUser2 = (HenUser) henNullResult2.getData();
                        if (henUser2 != null) {
                            UserManager.updateUser(henUser2);
                        }
                    }
                    return H.a;
                // Does the same as case 1, logging the throwable's toString with the "api = "
                // prefix.
                case 4:
                    Throwable th2 = (Throwable) obj;
                    k.e("it", th2);
                    WindowUtils.log("api = " + th2);
                    return H.a;
                // The getClass call throws NullPointerException when obj is null, and the cast
                // throws ClassCastException when obj is not a Long; otherwise nothing happens
                // before H.a is returned.
                case 5:
                    ((Long) obj).getClass();
                    return H.a;
                // This is the only case that returns a Boolean; it carries the book state's
                // isFavor flag.
                case 6:
                    BookState bookState = (BookState) obj;
                    k.e("it", bookState);
                    return Boolean.valueOf(bookState.isFavor());
                // Writes a fixed debug message through DebugLog.print and returns H.a.
                case 7:
                    k.e("it", (View) obj);
                    DebugLog.print("fuck adStart");
                    return H.a;
                case 8:
                    k.e("it", obj);
                    return H.a;
                case 9:
                    k.e("it", obj);
                    return H.a;
                // Only one column is selected, so index 0 is read directly instead of through a
                // name lookup. The result is a list of favorite novel ids, most recently read
                // first, with null entries kept where H reports true.
                case 11:
                    com.p2.a database = (com.p2.a) obj;
                    c prepare = database.A0("SELECT bookId FROM novel_book WHERE isFavor=1 ORDER BY lastReadAt DESC");
                    try {
                        ArrayList arrayList = new ArrayList();
                        while (prepare.x0()) {
                            arrayList.add(prepare.H(0) ? null : prepare.V(0));
                        }
                        return arrayList;
                    } finally {
                        prepare.close();
                    }
                // Resets lastReadAt to 0 for every novel that had a positive value. Afterwards,
                // cases 14, 15 and 17, which all require lastReadAt>0, return nothing until a row
                // gets a new positive value. The rows and their isFavor flags stay, so cases 11
                // and 16 still list favorites.
                case 12:
                    com.p2.a database2 = (com.p2.a) obj;
                    c prepare2 = database2.A0("UPDATE novel_book SET lastReadAt=0 WHERE  lastReadAt>0 ");
                    try {
                        // A single x0 call runs the update; its return value is not used.
                        prepare2.x0();
                        return H.a;
                    } finally {
                        prepare2.close();
                    }
                // Removes every novel_book row. Unlike case 12, it returns null rather than H.a,
                // so callers cannot rely on one common return value across the write cases.
                case 13:
                    com.p2.a database3 = (com.p2.a) obj;
                    c prepare3 = database3.A0("DELETE from novel_book");
                    try {
                        prepare3.x0();
                        return null;
                    } finally {
                        prepare3.close();
                    }
                // Novel reading history: rows need lastReadAt above zero but are ordered by
                // lastCheckAt, unlike the comic history, which orders by the same column it
                // filters on.
                case 14:
                    com.p2.a database4 = (com.p2.a) obj;
                    c prepare4 = database4.A0("SELECT * FROM novel_book where lastReadAt>0 ORDER BY lastCheckAt DESC");
                    try {
                        int bookIdIndex = com.m2.a.g(prepare4, "bookId");
                        int nameIndex = com.m2.a.g(prepare4, "name");
                        int imagePathIndex2 = com.m2.a.g(prepare4, "imagePath");
                        int imageGroupIndex2 = com.m2.a.g(prepare4, "imageGroup");
                        int introIndex = com.m2.a.g(prepare4, "intro");
                        int authorIndex2 = com.m2.a.g(prepare4, "author");
                        int labelsIndex2 = com.m2.a.g(prepare4, "labels");
                        int isOverIndex2 = com.m2.a.g(prepare4, "isOver");
                        int chapterCountIndex2 = com.m2.a.g(prepare4, "chapterCount");
                        int isFavorIndex2 = com.m2.a.g(prepare4, "isFavor");
                        int vipIndex2 = com.m2.a.g(prepare4, "vip");
                        int freeStartTimeIndex2 = com.m2.a.g(prepare4, "freeStartTime");
                        int freeExpiredTimeIndex2 = com.m2.a.g(prepare4, "freeExpiredTime");
                        int currentChapterTitleIndex = com.m2.a.g(prepare4, "currentChapterTitle");
                        int currentChapterIndexIndex = com.m2.a.g(prepare4, "currentChapterIndex");
                        int currentChapterPositionIndex = com.m2.a.g(prepare4, "currentChapterPosition");
                        int lastReadAtIndex = com.m2.a.g(prepare4, "lastReadAt");
                        int lastCheckAtIndex = com.m2.a.g(prepare4, "lastCheckAt");
                        int lastUpdatedChapterCountIndex2 = com.m2.a.g(prepare4, "lastUpdatedChapterCount");
                        int lastUpdatedChapterIndex2 = com.m2.a.g(prepare4, "lastUpdatedChapter");
                        ArrayList arrayList2 = new ArrayList();
                        while (prepare4.x0()) {
                            // The ContinueData argument order differs from BookModel's: isOver,
                            // then chapterCount, then isFavor. The author goes through FieldParser
                            // and the labels through FieldConverter, the reverse of the comic
                            // mapping. Any non-zero isOver or isFavor reads as true.
                            arrayList2.add(new ContinueData(prepare4.H(bookIdIndex) ? null : prepare4.V(bookIdIndex), prepare4.H(nameIndex) ? null : prepare4.V(nameIndex), prepare4.H(imagePathIndex2) ? null : prepare4.V(imagePathIndex2), prepare4.H(imageGroupIndex2) ? null : prepare4.V(imageGroupIndex2), prepare4.H(introIndex) ? null : prepare4.V(introIndex), FieldParser.parseNovelAuthor(prepare4.H(authorIndex2) ? null : prepare4.V(authorIndex2)), FieldConverter.parseNovelLabels(prepare4.H(labelsIndex2) ? null : prepare4.V(labelsIndex2)), ((int) prepare4.y(isOverIndex2)) != 0, (int) prepare4.y(chapterCountIndex2), ((int) prepare4.y(isFavorIndex2)) != 0, (int) prepare4.y(vipIndex2), prepare4.y(freeStartTimeIndex2), prepare4.y(freeExpiredTimeIndex2), prepare4.H(currentChapterTitleIndex) ? null : prepare4.V(currentChapterTitleIndex), (int) prepare4.y(currentChapterIndexIndex), (int) prepare4.y(currentChapterPositionIndex), prepare4.y(lastReadAtIndex), prepare4.y(lastCheckAtIndex), (int) prepare4.y(lastUpdatedChapterCountIndex2), NovelChapterParser.parseLastChapter(prepare4.H(lastUpdatedChapterIndex2) ? null : prepare4.V(lastUpdatedChapterIndex2))));
                        }
                        return arrayList2;
                    } finally {
                        prepare4.close();
                    }
                // Returns the single most recently read novel that has a non-empty
                // currentChapterTitle. Here the order is by lastReadAt, not lastCheckAt as in case
                // 14. It returns null when nothing matches.
                case 15:
                    com.p2.a database5 = (com.p2.a) obj;
                    c prepare5 = database5.A0("SELECT * FROM novel_book WHERE lastReadAt > 0 AND length(currentChapterTitle)>0 ORDER BY lastReadAt DESC LIMIT 1");
                    try {
                        int bookIdIndex2 = com.m2.a.g(prepare5, "bookId");
                        int nameIndex2 = com.m2.a.g(prepare5, "name");
                        int imagePathIndex3 = com.m2.a.g(prepare5, "imagePath");
                        int imageGroupIndex3 = com.m2.a.g(prepare5, "imageGroup");
                        int introIndex2 = com.m2.a.g(prepare5, "intro");
                        int authorIndex3 = com.m2.a.g(prepare5, "author");
                        int labelsIndex3 = com.m2.a.g(prepare5, "labels");
                        int isOverIndex3 = com.m2.a.g(prepare5, "isOver");
                        int chapterCountIndex3 = com.m2.a.g(prepare5, "chapterCount");
                        int isFavorIndex3 = com.m2.a.g(prepare5, "isFavor");
                        int vipIndex3 = com.m2.a.g(prepare5, "vip");
                        int freeStartTimeIndex3 = com.m2.a.g(prepare5, "freeStartTime");
                        int freeExpiredTimeIndex3 = com.m2.a.g(prepare5, "freeExpiredTime");
                        int currentChapterTitleIndex2 = com.m2.a.g(prepare5, "currentChapterTitle");
                        int currentChapterIndexIndex2 = com.m2.a.g(prepare5, "currentChapterIndex");
                        int currentChapterPositionIndex2 = com.m2.a.g(prepare5, "currentChapterPosition");
                        int lastReadAtIndex2 = com.m2.a.g(prepare5, "lastReadAt");
                        int lastCheckAtIndex2 = com.m2.a.g(prepare5, "lastCheckAt");
                        int lastUpdatedChapterCountIndex3 = com.m2.a.g(prepare5, "lastUpdatedChapterCount");
                        int lastUpdatedChapterIndex3 = com.m2.a.g(prepare5, "lastUpdatedChapter");
                        ContinueData continueData = null;
                        if (prepare5.x0()) {
                            continueData = new ContinueData(prepare5.H(bookIdIndex2) ? null : prepare5.V(bookIdIndex2), prepare5.H(nameIndex2) ? null : prepare5.V(nameIndex2), prepare5.H(imagePathIndex3) ? null : prepare5.V(imagePathIndex3), prepare5.H(imageGroupIndex3) ? null : prepare5.V(imageGroupIndex3), prepare5.H(introIndex2) ? null : prepare5.V(introIndex2), FieldParser.parseNovelAuthor(prepare5.H(authorIndex3) ? null : prepare5.V(authorIndex3)), FieldConverter.parseNovelLabels(prepare5.H(labelsIndex3) ? null : prepare5.V(labelsIndex3)), ((int) prepare5.y(isOverIndex3)) != 0, (int) prepare5.y(chapterCountIndex3), ((int) prepare5.y(isFavorIndex3)) != 0, (int) prepare5.y(vipIndex3), prepare5.y(freeStartTimeIndex3), prepare5.y(freeExpiredTimeIndex3), prepare5.H(currentChapterTitleIndex2) ? null : prepare5.V(currentChapterTitleIndex2), (int) prepare5.y(currentChapterIndexIndex2), (int) prepare5.y(currentChapterPositionIndex2), prepare5.y(lastReadAtIndex2), prepare5.y(lastCheckAtIndex2), (int) prepare5.y(lastUpdatedChapterCountIndex3), NovelChapterParser.parseLastChapter(prepare5.H(lastUpdatedChapterIndex3) ? null : prepare5.V(lastUpdatedChapterIndex3)));
                        }
                        return continueData;
                    } finally {
                        prepare5.close();
                    }
                // Uses the same WHERE and ORDER BY as case 11, so case 11's id list follows the
                // same order as these full rows on the same data, apart from ties in lastReadAt.
                case 16:
                    com.p2.a database6 = (com.p2.a) obj;
                    c prepare6 = database6.A0("SELECT * FROM novel_book WHERE isFavor=1 ORDER BY lastReadAt DESC");
                    try {
                        int bookIdIndex3 = com.m2.a.g(prepare6, "bookId");
                        int nameIndex3 = com.m2.a.g(prepare6, "name");
                        int imagePathIndex4 = com.m2.a.g(prepare6, "imagePath");
                        int imageGroupIndex4 = com.m2.a.g(prepare6, "imageGroup");
                        int introIndex3 = com.m2.a.g(prepare6, "intro");
                        int authorIndex4 = com.m2.a.g(prepare6, "author");
                        int labelsIndex4 = com.m2.a.g(prepare6, "labels");
                        int isOverIndex4 = com.m2.a.g(prepare6, "isOver");
                        int chapterCountIndex4 = com.m2.a.g(prepare6, "chapterCount");
                        int isFavorIndex4 = com.m2.a.g(prepare6, "isFavor");
                        int vipIndex4 = com.m2.a.g(prepare6, "vip");
                        int freeStartTimeIndex4 = com.m2.a.g(prepare6, "freeStartTime");
                        int freeExpiredTimeIndex4 = com.m2.a.g(prepare6, "freeExpiredTime");
                        int currentChapterTitleIndex3 = com.m2.a.g(prepare6, "currentChapterTitle");
                        int currentChapterIndexIndex3 = com.m2.a.g(prepare6, "currentChapterIndex");
                        int currentChapterPositionIndex3 = com.m2.a.g(prepare6, "currentChapterPosition");
                        int lastReadAtIndex3 = com.m2.a.g(prepare6, "lastReadAt");
                        int lastCheckAtIndex3 = com.m2.a.g(prepare6, "lastCheckAt");
                        int lastUpdatedChapterCountIndex4 = com.m2.a.g(prepare6, "lastUpdatedChapterCount");
                        int lastUpdatedChapterIndex4 = com.m2.a.g(prepare6, "lastUpdatedChapter");
                        ArrayList arrayList3 = new ArrayList();
                        while (prepare6.x0()) {
                            arrayList3.add(new ContinueData(prepare6.H(bookIdIndex3) ? null : prepare6.V(bookIdIndex3), prepare6.H(nameIndex3) ? null : prepare6.V(nameIndex3), prepare6.H(imagePathIndex4) ? null : prepare6.V(imagePathIndex4), prepare6.H(imageGroupIndex4) ? null : prepare6.V(imageGroupIndex4), prepare6.H(introIndex3) ? null : prepare6.V(introIndex3), FieldParser.parseNovelAuthor(prepare6.H(authorIndex4) ? null : prepare6.V(authorIndex4)), FieldConverter.parseNovelLabels(prepare6.H(labelsIndex4) ? null : prepare6.V(labelsIndex4)), ((int) prepare6.y(isOverIndex4)) != 0, (int) prepare6.y(chapterCountIndex4), ((int) prepare6.y(isFavorIndex4)) != 0, (int) prepare6.y(vipIndex4), prepare6.y(freeStartTimeIndex4), prepare6.y(freeExpiredTimeIndex4), prepare6.H(currentChapterTitleIndex3) ? null : prepare6.V(currentChapterTitleIndex3), (int) prepare6.y(currentChapterIndexIndex3), (int) prepare6.y(currentChapterPositionIndex3), prepare6.y(lastReadAtIndex3), prepare6.y(lastCheckAtIndex3), (int) prepare6.y(lastUpdatedChapterCountIndex4), NovelChapterParser.parseLastChapter(prepare6.H(lastUpdatedChapterIndex4) ? null : prepare6.V(lastUpdatedChapterIndex4))));
                        }
                        return arrayList3;
                    } finally {
                        prepare6.close();
                    }
                // Same filter and lastCheckAt order as case 14, capped at six rows, so it yields
                // the first six entries of case 14's list.
                case 17:
                    com.p2.a database7 = (com.p2.a) obj;
                    c prepare7 = database7.A0("SELECT * FROM novel_book where lastReadAt>0 ORDER BY lastCheckAt DESC LIMIT ?");
                    try {
                        // The only placeholder is the LIMIT, and 6L is passed for index 1 before
                        // the first row is read.
                        prepare7.e(1, 6L);
                        int bookIdIndex4 = com.m2.a.g(prepare7, "bookId");
                        int nameIndex4 = com.m2.a.g(prepare7, "name");
                        int imagePathIndex5 = com.m2.a.g(prepare7, "imagePath");
                        int imageGroupIndex5 = com.m2.a.g(prepare7, "imageGroup");
                        int introIndex4 = com.m2.a.g(prepare7, "intro");
                        int authorIndex5 = com.m2.a.g(prepare7, "author");
                        int labelsIndex5 = com.m2.a.g(prepare7, "labels");
                        int isOverIndex5 = com.m2.a.g(prepare7, "isOver");
                        int chapterCountIndex5 = com.m2.a.g(prepare7, "chapterCount");
                        int isFavorIndex5 = com.m2.a.g(prepare7, "isFavor");
                        int vipIndex5 = com.m2.a.g(prepare7, "vip");
                        int freeStartTimeIndex5 = com.m2.a.g(prepare7, "freeStartTime");
                        int freeExpiredTimeIndex5 = com.m2.a.g(prepare7, "freeExpiredTime");
                        int currentChapterTitleIndex4 = com.m2.a.g(prepare7, "currentChapterTitle");
                        int currentChapterIndexIndex4 = com.m2.a.g(prepare7, "currentChapterIndex");
                        int currentChapterPositionIndex4 = com.m2.a.g(prepare7, "currentChapterPosition");
                        int lastReadAtIndex4 = com.m2.a.g(prepare7, "lastReadAt");
                        int lastCheckAtIndex4 = com.m2.a.g(prepare7, "lastCheckAt");
                        int lastUpdatedChapterCountIndex5 = com.m2.a.g(prepare7, "lastUpdatedChapterCount");
                        int lastUpdatedChapterIndex5 = com.m2.a.g(prepare7, "lastUpdatedChapter");
                        ArrayList arrayList4 = new ArrayList();
                        while (prepare7.x0()) {
                            arrayList4.add(new ContinueData(prepare7.H(bookIdIndex4) ? null : prepare7.V(bookIdIndex4), prepare7.H(nameIndex4) ? null : prepare7.V(nameIndex4), prepare7.H(imagePathIndex5) ? null : prepare7.V(imagePathIndex5), prepare7.H(imageGroupIndex5) ? null : prepare7.V(imageGroupIndex5), prepare7.H(introIndex4) ? null : prepare7.V(introIndex4), FieldParser.parseNovelAuthor(prepare7.H(authorIndex5) ? null : prepare7.V(authorIndex5)), FieldConverter.parseNovelLabels(prepare7.H(labelsIndex5) ? null : prepare7.V(labelsIndex5)), ((int) prepare7.y(isOverIndex5)) != 0, (int) prepare7.y(chapterCountIndex5), ((int) prepare7.y(isFavorIndex5)) != 0, (int) prepare7.y(vipIndex5), prepare7.y(freeStartTimeIndex5), prepare7.y(freeExpiredTimeIndex5), prepare7.H(currentChapterTitleIndex4) ? null : prepare7.V(currentChapterTitleIndex4), (int) prepare7.y(currentChapterIndexIndex4), (int) prepare7.y(currentChapterPositionIndex4), prepare7.y(lastReadAtIndex4), prepare7.y(lastCheckAtIndex4), (int) prepare7.y(lastUpdatedChapterCountIndex5), NovelChapterParser.parseLastChapter(prepare7.H(lastUpdatedChapterIndex5) ? null : prepare7.V(lastUpdatedChapterIndex5))));
                        }
                        return arrayList4;
                    } finally {
                        prepare7.close();
                    }
                // Cases 18 and 19 both remove every novel_chapter row. They differ only in their
                // return value: H.a here, null in case 19.
                case 18:
                    com.p2.a database8 = (com.p2.a) obj;
                    c prepare8 = database8.A0("DELETE from novel_chapter");
                    try {
                        prepare8.x0();
                        return H.a;
                    } finally {
                        prepare8.close();
                    }
                // Same delete as case 18, but it returns null.
                case 19:
                    com.p2.a database9 = (com.p2.a) obj;
                    c prepare9 = database9.A0("DELETE from novel_chapter");
                    try {
                        prepare9.x0();
                        return null;
                    } finally {
                        prepare9.close();
                    }
                // Every call builds a new AppCompatButton on the given Context; nothing is cached
                // between calls.
                case 20:
                    Context it = (Context) obj;
                    k.e("it", it);
                    return new AppCompatButton(it);
                // Both this case and case 22 only pass obj to k.e before returning H.a.
                case 21:
                    SimpleStateView presetAction = (SimpleStateView) obj;
                    k.e("<this>", presetAction);
                    return H.a;
                case 22:
                    View it2 = (View) obj;
                    k.e("it", it2);
                    return H.a;
                // Favorite comic ids ordered by id DESC, not by readLastAt, so this order
                // generally differs from the order of case 25's favorites.
                case 23:
                    com.p2.a database10 = (com.p2.a) obj;
                    c prepare10 = database10.A0("SELECT id FROM comic_book WHERE isFavor=1 ORDER BY id DESC");
                    try {
                        ArrayList arrayList5 = new ArrayList();
                        while (prepare10.x0()) {
                            arrayList5.add(prepare10.H(0) ? null : prepare10.V(0));
                        }
                        return arrayList5;
                    } finally {
                        prepare10.close();
                    }
                // Cases 24 to 27 are in the private helpers above; each receives the same database
                // object, unchanged.
                case 24:
                    return queryComicHistory(obj);
                case 25:
                    return queryComicFavorites(obj);
                case 26:
                    return queryRecentComics(obj);
                case 27:
                    return queryLastReadComic(obj);
                // The comic counterpart of case 12. After it, cases 24, 26 and 27 return nothing
                // until readLastAt becomes positive again. Case 25 still lists favorites, but with
                // every readLastAt at 0 their order no longer reflects reading time.
                case 28:
                    com.p2.a database11 = (com.p2.a) obj;
                    c prepare11 = database11.A0("UPDATE comic_book SET readLastAt=0 WHERE readLastAt>0 ");
                    try {
                        prepare11.x0();
                        return H.a;
                    } finally {
                        prepare11.close();
                    }
                // Removes every comic_book row and returns null. Type 10 and any value outside 0
                // to 28, negatives included, end up here, so a wrong type wipes this table.
                default:
                    com.p2.a database12 = (com.p2.a) obj;
                    c prepare12 = database12.A0("DELETE from comic_book");
                    try {
                        prepare12.x0();
                        return null;
                    } finally {
                        prepare12.close();
                    }
            }
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the caught object itself, so callers see the original exception
            // type rather than a wrapper.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the statement calls without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so this throws the original object, checked or not.
        // The declared RuntimeException return is never produced; it only lets the caller write
        // throw.
        throw (T) thrown;
    }
}
