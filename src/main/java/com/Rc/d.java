package com.Rc;

import androidx.sqlite.SQLite;

/** androidx.sqlite's execSQL under the short name the rebuilt open delegate calls. */
public final class d {
    private d() {
    }

    public static void v(com.p2.a conn, String sql) {
        SQLite.execSQL(conn.conn, sql);
    }
}
