package com.p2;

import androidx.sqlite.SQLiteStatement;

/**
 * androidx.sqlite's SQLiteStatement under the short name the rebuilt Room code uses: delegates to
 * the real statement and adds the short names it calls (g bindNull, z bindText, e bindLong,
 * x0 step, H isNull, y getLong, V getText).
 */
public final class c implements SQLiteStatement {
    public final SQLiteStatement stmt;

    public c(SQLiteStatement stmt) {
        this.stmt = stmt;
    }

    public void g(int i) { stmt.bindNull(i); }
    public void z(int i, String s) { stmt.bindText(i, s); }
    public void e(int i, long v) { stmt.bindLong(i, v); }
    public boolean x0() { return stmt.step(); }
    public boolean H(int i) { return stmt.isNull(i); }
    public long y(int i) { return stmt.getLong(i); }
    public String V(int i) { return stmt.getText(i); }

    @Override public void bindBlob(int i, byte[] v) { stmt.bindBlob(i, v); }
    @Override public void bindDouble(int i, double v) { stmt.bindDouble(i, v); }
    @Override public void bindLong(int i, long v) { stmt.bindLong(i, v); }
    @Override public void bindText(int i, String v) { stmt.bindText(i, v); }
    @Override public void bindNull(int i) { stmt.bindNull(i); }
    @Override public byte[] getBlob(int i) { return stmt.getBlob(i); }
    @Override public double getDouble(int i) { return stmt.getDouble(i); }
    @Override public long getLong(int i) { return stmt.getLong(i); }
    @Override public String getText(int i) { return stmt.getText(i); }
    @Override public boolean isNull(int i) { return stmt.isNull(i); }
    @Override public int getColumnCount() { return stmt.getColumnCount(); }
    @Override public String getColumnName(int i) { return stmt.getColumnName(i); }
    @Override public int getColumnType(int i) { return stmt.getColumnType(i); }
    @Override public boolean step() { return stmt.step(); }
    @Override public void reset() { stmt.reset(); }
    @Override public void clearBindings() { stmt.clearBindings(); }
    @Override public void close() { stmt.close(); }
}
