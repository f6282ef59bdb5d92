package com.m2;

import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;

/** Room's statement and DB helpers under the short names the rebuilt Room code calls. */
public final class a {
    private a() {
    }

    /** SQLiteStatementUtil.getColumnIndexOrThrow. */
    public static int g(com.p2.c stmt, String name) {
        return SQLiteStatementUtil.getColumnIndexOrThrow(stmt.stmt, name);
    }

    /** DBUtil.dropFtsSyncTriggers. */
    public static void e(com.p2.a conn) {
        DBUtil.dropFtsSyncTriggers(conn.conn);
    }
}
