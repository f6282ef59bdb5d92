package com.p2;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

/**
 * androidx.sqlite's SQLiteConnection under the short name the rebuilt Room code uses: delegates to
 * the real connection, with the short name of prepare (A0).
 */
public final class a implements SQLiteConnection {
    public final SQLiteConnection conn;

    public a(SQLiteConnection conn) {
        this.conn = conn;
    }

    /** The connection itself when it already is one of these, else a wrapper around it. */
    public static a of(Object conn) {
        return conn instanceof a ? (a) conn : new a((SQLiteConnection) conn);
    }

    public c A0(String sql) {
        return new c(conn.prepare(sql));
    }

    @Override
    public SQLiteStatement prepare(String sql) {
        return conn.prepare(sql);
    }

    @Override
    public void close() {
        conn.close();
    }
}
