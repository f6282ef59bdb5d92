package com.m2;

import androidx.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Room's TableInfo under the short name the rebuilt open delegate uses: built from the wrapped
 * columns and indices, read from a connection with a(), compared and printed as TableInfo.
 */
public final class m {
    public final TableInfo info;

    public m(TableInfo info) {
        this.info = info;
    }

    public m(String name, Map<String, ?> columns, Set<?> foreignKeys, Set<?> indices) {
        Map<String, TableInfo.Column> cols = new HashMap<>();
        for (Map.Entry<String, ?> e : columns.entrySet()) {
            Object v = e.getValue();
            cols.put(e.getKey(), v instanceof j ? ((j) v).column : (TableInfo.Column) v);
        }
        Set<TableInfo.Index> idx = new HashSet<>();
        for (Object v : indices) {
            idx.add(v instanceof l ? ((l) v).index : (TableInfo.Index) v);
        }
        @SuppressWarnings("unchecked")
        Set<TableInfo.ForeignKey> fks = (Set<TableInfo.ForeignKey>) foreignKeys;
        this.info = new TableInfo(name, cols, fks, idx);
    }

    /** TableInfo.read. */
    public static m a(com.p2.a conn, String tableName) {
        return new m(TableInfo.read(conn.conn, tableName));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof m && info.equals(((m) o).info);
    }

    @Override
    public int hashCode() {
        return info.hashCode();
    }

    @Override
    public String toString() {
        return info.toString();
    }
}
