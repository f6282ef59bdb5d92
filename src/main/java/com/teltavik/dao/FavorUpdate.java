/*
 * Sets or clears the isFavor column for one book: mode 0 updates novel_book rows matched on
 * bookId, any other mode updates comic_book rows matched on id. Each branch prepares the UPDATE
 * with A0, passes the flag to e at position 1 and the key at position 2, calls x0 once, closes the
 * statement in finally and returns H.a.
 */
package com.teltavik.dao;

import com.Ea.H;

public final class FavorUpdate implements com.Ta.b {
    public final int mode;
    public final boolean favor;
    public final String bookId;

    public FavorUpdate(String str, boolean z, int i) {
        this.mode = i;
        this.favor = z;
        this.bookId = str;
    }

    @Override
    public final Object invoke(Object _connection) {
        switch (this.mode) {
            case 0:
                com.p2.a _connection2 = (com.p2.a) _connection;
                // true is stored as 1 and false as 0.
                int isFavor = this.favor ? 1 : 0;
                com.p2.c _stmt = _connection2.A0("UPDATE novel_book SET isFavor=? WHERE bookId=?");
                try {
                    _stmt.e(1, isFavor);
                    String bookId = this.bookId;
                    // A null bookId is sent to g rather than z, and the statement still runs.
                    if (bookId == null) {
                        _stmt.g(2);
                    } else {
                        _stmt.z(2, bookId);
                    }
                    _stmt.x0();
                } finally {
                    _stmt.close();
                }
                return H.a;
            default:
                com.p2.a _connection3 = (com.p2.a) _connection;
                int isFavor2 = this.favor ? 1 : 0;
                com.p2.c _stmt2 = _connection3.A0("UPDATE comic_book SET isFavor=? WHERE id=?");
                try {
                    _stmt2.e(1, isFavor2);
                    String bookId2 = this.bookId;
                    if (bookId2 == null) {
                        _stmt2.g(2);
                    } else {
                        _stmt2.z(2, bookId2);
                    }
                    _stmt2.x0();
                } finally {
                    _stmt2.close();
                }
                return H.a;
        }
    }
}
