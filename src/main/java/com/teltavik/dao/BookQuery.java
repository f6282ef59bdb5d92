/*
 * Answers single-book lookups on novel and comic tables, picked by mode, using the one string held
 * in bookId. Modes 0 to 8 read novel_book or novel_chapter, 9 to 16 read comic_book or
 * comic_chapter, and any other mode runs no SQL and merges a string argument with bookId. Each SQL
 * branch prepares its query with A0, hands bookId to z (or to g when it is null, except in modes
 * 5, 6, 11 and 16, which always call z), reads the result and closes the statement in finally,
 * even when reading throws.
 */
package com.teltavik.dao;

import com.milanix.novel.book.ui.reader.data.NovelChapterInfo;
import com.belvalix.lib.comic.data.CartoonBookChapterLocal;

import java.util.ArrayList;

public final class BookQuery implements com.Ta.b {
    /**
     * Chooses the query; since it is final, one object always runs the same one.
     */
    public final int mode;
    /**
     * Modes 2 and 16 match it against a chapter's id column and mode 9 against comic_book.id
     * rather than a bookId column.
     */
    public final String bookId;

    public BookQuery(String str, int i) {
        this.mode = i;
        this.bookId = str;
    }

    @Override
    public final Object invoke(Object _connection) {
        // num and flag start as null, and every single-value branch returns them untouched unless
        // x0 is true and H(0) is false, so null is the shared no-result answer.
        Integer num = null;
        Integer value;
        Boolean flag = null;
        switch (this.mode) {
            case 0:
                com.p2.a _connection2 = (com.p2.a) _connection;
                com.p2.c _stmt = _connection2.A0("SELECT isFavor FROM novel_book WHERE bookId=?");
                try {
                    String id = this.bookId;
                    if (id == null) {
                        _stmt.g(1);
                    } else {
                        _stmt.z(1, id);
                    }
                    // y(0) is narrowed to int and any non-zero value gives true, e.g. isFavor 1
                    // gives true and 0 gives false; with no matching book or H(0) true the result
                    // stays null.
                    if (_stmt.x0()) {
                        value = _stmt.H(0) ? null : Integer.valueOf((int) _stmt.y(0));
                        if (value != null) {
                            flag = value.intValue() != 0;
                        }
                    }
                    return flag;
                } finally {
                    _stmt.close();
                }
            case 1:
                com.p2.a _connection3 = (com.p2.a) _connection;
                // Compares the chapter count with the sum of isDownloaded: 3 chapters with 3
                // downloaded give 1, so true; 2 of 3 give 0, so false. With no chapters SUM is
                // NULL in SQL, so the comparison is NULL rather than 1.
                com.p2.c _stmt2 = _connection3.A0("SELECT COUNT(id) == SUM(`isDownloaded`) FROM novel_chapter WHERE bookId=?");
                try {
                    String id2 = this.bookId;
                    if (id2 == null) {
                        _stmt2.g(1);
                    } else {
                        _stmt2.z(1, id2);
                    }
                    if (_stmt2.x0()) {
                        value = _stmt2.H(0) ? null : Integer.valueOf((int) _stmt2.y(0));
                        if (value != null) {
                            flag = value.intValue() != 0;
                        }
                    }
                    return flag;
                } finally {
                    _stmt2.close();
                }
            case 2:
                com.p2.a _connection4 = (com.p2.a) _connection;
                // Matches novel_chapter.id, so the string must be a chapter id; the answer is that
                // chapter's index.
                com.p2.c _stmt3 = _connection4.A0("SELECT `index` FROM novel_chapter WHERE id=?");
                try {
                    String id3 = this.bookId;
                    if (id3 == null) {
                        _stmt3.g(1);
                    } else {
                        _stmt3.z(1, id3);
                    }
                    if (_stmt3.x0() && !_stmt3.H(0)) {
                        num = Integer.valueOf((int) _stmt3.y(0));
                    }
                    return num;
                } finally {
                    _stmt3.close();
                }
            case 3:
                com.p2.a _connection5 = (com.p2.a) _connection;
                // COUNT(id) skips rows whose id is NULL, while mode 5 uses COUNT(*), which counts
                // every row; COUNT gives 0, not NULL, for a bookId with no chapters.
                com.p2.c _stmt4 = _connection5.A0("SELECT COUNT(id) FROM novel_chapter WHERE bookId=?");
                try {
                    String id4 = this.bookId;
                    if (id4 == null) {
                        _stmt4.g(1);
                    } else {
                        _stmt4.z(1, id4);
                    }
                    // Unlike mode 5, this branch null-checks bookId before binding it.
                    if (_stmt4.x0() && !_stmt4.H(0)) {
                        num = Integer.valueOf((int) _stmt4.y(0));
                    }
                    return num;
                } finally {
                    _stmt4.close();
                }
            case 4:
                com.p2.a _connection6 = (com.p2.a) _connection;
                // Collects every row in ascending index order into a new list, which is empty
                // rather than null when nothing matches.
                com.p2.c _stmt5 = _connection6.A0("SELECT `index`, `title`, `isDownloaded`, `vip` FROM novel_chapter WHERE bookId=? ORDER BY `index` ASC");
                try {
                    String id5 = this.bookId;
                    if (id5 == null) {
                        _stmt5.g(1);
                    } else {
                        _stmt5.z(1, id5);
                    }
                    ArrayList result = new ArrayList();
                    while (_stmt5.x0()) {
                        // Each row becomes index, title (null when H(1) is true), a downloaded
                        // flag that is true for any non-zero isDownloaded, and vip.
                        result.add(new NovelChapterInfo((int) _stmt5.y(0), _stmt5.H(1) ? null : _stmt5.V(1), ((int) _stmt5.y(2)) != 0, (int) _stmt5.y(3)));
                    }
                    return result;
                } finally {
                    _stmt5.close();
                }
            case 5:
                com.p2.a _connection7 = (com.p2.a) _connection;
                com.p2.c _stmt6 = _connection7.A0("SELECT COUNT(*) FROM novel_chapter WHERE bookId=?");
                try {
                    // No null check here: bookId goes to z even when null.
                    _stmt6.z(1, this.bookId);
                    if (_stmt6.x0() && !_stmt6.H(0)) {
                        num = Integer.valueOf((int) _stmt6.y(0));
                    }
                    return num;
                } finally {
                    _stmt6.close();
                }
            case 6:
                com.p2.a _connection8 = (com.p2.a) _connection;
                // Smallest index among chapters with isDownloaded=0; when all rows have
                // isDownloaded=1, or there are none, min is NULL in SQL.
                com.p2.c _stmt7 = _connection8.A0("SELECT min(`index`) FROM novel_chapter WHERE bookId=? AND isDownloaded=0");
                try {
                    _stmt7.z(1, this.bookId);
                    if (_stmt7.x0() && !_stmt7.H(0)) {
                        num = Integer.valueOf((int) _stmt7.y(0));
                    }
                    return num;
                } finally {
                    _stmt7.close();
                }
            case 7:
                com.p2.a _connection9 = (com.p2.a) _connection;
                // Counts only chapters whose isDownloaded is exactly 1.
                com.p2.c _stmt8 = _connection9.A0("SELECT COUNT(id) FROM novel_chapter WHERE bookId=? AND isDownloaded=1");
                try {
                    String id6 = this.bookId;
                    if (id6 == null) {
                        _stmt8.g(1);
                    } else {
                        _stmt8.z(1, id6);
                    }
                    if (_stmt8.x0() && !_stmt8.H(0)) {
                        num = Integer.valueOf((int) _stmt8.y(0));
                    }
                    return num;
                } finally {
                    _stmt8.close();
                }
            case 8:
                com.p2.a _connection10 = (com.p2.a) _connection;
                // Largest index among chapters with vip=0, e.g. vip 0 on indexes 0 to 9 and 1 from
                // 10 on gives 9; with no such chapter max is NULL in SQL.
                com.p2.c _stmt9 = _connection10.A0("SELECT max(`index`) FROM novel_chapter WHERE bookId=? AND vip=0");
                try {
                    String id7 = this.bookId;
                    if (id7 == null) {
                        _stmt9.g(1);
                    } else {
                        _stmt9.z(1, id7);
                    }
                    if (_stmt9.x0() && !_stmt9.H(0)) {
                        num = Integer.valueOf((int) _stmt9.y(0));
                    }
                    return num;
                } finally {
                    _stmt9.close();
                }
            case 9:
                com.p2.a _connection11 = (com.p2.a) _connection;
                // Comic books are keyed by id rather than bookId; otherwise this follows mode 0.
                com.p2.c _stmt10 = _connection11.A0("SELECT isFavor FROM comic_book WHERE id=?");
                try {
                    String id8 = this.bookId;
                    if (id8 == null) {
                        _stmt10.g(1);
                    } else {
                        _stmt10.z(1, id8);
                    }
                    if (_stmt10.x0()) {
                        value = _stmt10.H(0) ? null : Integer.valueOf((int) _stmt10.y(0));
                        if (value != null) {
                            flag = value.intValue() != 0;
                        }
                    }
                    return flag;
                } finally {
                    _stmt10.close();
                }
            case 10:
                com.p2.a _connection12 = (com.p2.a) _connection;
                // Same count-against-sum check as mode 1, on comic_chapter; no chapters gives a
                // NULL comparison.
                com.p2.c _stmt11 = _connection12.A0("SELECT COUNT(id) == SUM(`isDownloaded`) FROM comic_chapter WHERE bookId=?");
                try {
                    String id9 = this.bookId;
                    if (id9 == null) {
                        _stmt11.g(1);
                    } else {
                        _stmt11.z(1, id9);
                    }
                    if (_stmt11.x0()) {
                        value = _stmt11.H(0) ? null : Integer.valueOf((int) _stmt11.y(0));
                        if (value != null) {
                            flag = value.intValue() != 0;
                        }
                    }
                    return flag;
                } finally {
                    _stmt11.close();
                }
            case 11:
                com.p2.a _connection13 = (com.p2.a) _connection;
                com.p2.c _stmt12 = _connection13.A0("SELECT `id`, `index`, `title`, `isDownloaded`, `vip` FROM comic_chapter WHERE bookId=? ORDER BY `index` ASC");
                try {
                    // bookId goes to z without the null check the neighbouring comic branches use.
                    _stmt12.z(1, this.bookId);
                    ArrayList result2 = new ArrayList();
                    while (_stmt12.x0()) {
                        // The constructor order differs from the SELECT order: vip, column 4, is
                        // passed before the downloaded flag from column 3, so each entry receives
                        // id, index, title, vip, downloaded.
                        result2.add(new CartoonBookChapterLocal(_stmt12.H(0) ? null : _stmt12.V(0), (int) _stmt12.y(1), _stmt12.H(2) ? null : _stmt12.V(2), (int) _stmt12.y(4), ((int) _stmt12.y(3)) != 0));
                    }
                    return result2;
                } finally {
                    _stmt12.close();
                }
            case 12:
                com.p2.a _connection14 = (com.p2.a) _connection;
                // Comic counterpart of mode 7: chapters with isDownloaded exactly 1.
                com.p2.c _stmt13 = _connection14.A0("SELECT COUNT(id) FROM comic_chapter WHERE bookId=? AND isDownloaded=1");
                try {
                    String id10 = this.bookId;
                    if (id10 == null) {
                        _stmt13.g(1);
                    } else {
                        _stmt13.z(1, id10);
                    }
                    if (_stmt13.x0() && !_stmt13.H(0)) {
                        num = Integer.valueOf((int) _stmt13.y(0));
                    }
                    return num;
                } finally {
                    _stmt13.close();
                }
            case 13:
                com.p2.a _connection15 = (com.p2.a) _connection;
                // Comic counterpart of mode 8: highest index with vip=0, NULL in SQL when there is
                // none.
                com.p2.c _stmt14 = _connection15.A0("SELECT max(`index`) FROM comic_chapter WHERE bookId=? AND vip=0");
                try {
                    String id11 = this.bookId;
                    if (id11 == null) {
                        _stmt14.g(1);
                    } else {
                        _stmt14.z(1, id11);
                    }
                    if (_stmt14.x0() && !_stmt14.H(0)) {
                        num = Integer.valueOf((int) _stmt14.y(0));
                    }
                    return num;
                } finally {
                    _stmt14.close();
                }
            case 14:
                com.p2.a _connection16 = (com.p2.a) _connection;
                // count(*) counts every comic_chapter row for the book, including any with a NULL
                // id, and is 0 when there are none.
                com.p2.c _stmt15 = _connection16.A0("SELECT count(*) FROM comic_chapter where bookId=?");
                try {
                    String id12 = this.bookId;
                    if (id12 == null) {
                        _stmt15.g(1);
                    } else {
                        _stmt15.z(1, id12);
                    }
                    if (_stmt15.x0() && !_stmt15.H(0)) {
                        num = Integer.valueOf((int) _stmt15.y(0));
                    }
                    return num;
                } finally {
                    _stmt15.close();
                }
            case 15:
                com.p2.a _connection17 = (com.p2.a) _connection;
                // Comic counterpart of mode 6: smallest index still at isDownloaded=0.
                com.p2.c _stmt16 = _connection17.A0("SELECT min(`index`) FROM comic_chapter WHERE bookId=? AND isDownloaded=0");
                try {
                    String id13 = this.bookId;
                    if (id13 == null) {
                        _stmt16.g(1);
                    } else {
                        _stmt16.z(1, id13);
                    }
                    if (_stmt16.x0() && !_stmt16.H(0)) {
                        num = Integer.valueOf((int) _stmt16.y(0));
                    }
                    return num;
                } finally {
                    _stmt16.close();
                }
            case 16:
                com.p2.a _connection18 = (com.p2.a) _connection;
                // Matches comic_chapter.id, so the string is a chapter id, and like mode 5 it goes
                // to z unchecked.
                com.p2.c _stmt17 = _connection18.A0("SELECT `index` FROM comic_chapter where id=?");
                try {
                    _stmt17.z(1, this.bookId);
                    if (_stmt17.x0() && !_stmt17.H(0)) {
                        num = Integer.valueOf((int) _stmt17.y(0));
                    }
                    return num;
                } finally {
                    _stmt17.close();
                }
            default:
                // Only here is invoke's argument a String instead of a connection. isBlank is true
                // for an empty or all-whitespace string: it " " with bookId "abc" returns "abc",
                // while it "x" is not blank and returns "abcx".
                String it = (String) _connection;
                // If the check on it passes, the longer string is returned, and it is kept on
                // equal lengths. For example, it "ab" with bookId "abc" gives "abc". Otherwise the
                // result is bookId followed by it.
                return kotlin.text.StringsKt.isBlank(it) ? it.length() < this.bookId.length() ? this.bookId : it : this.bookId + it;
        }
    }
}
