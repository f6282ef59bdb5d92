package com.m2;

import androidx.room.util.TableInfo;

/** Room's TableInfo.Column in the argument order the rebuilt open delegate passes. */
public final class j {
    public final TableInfo.Column column;

    public j(int primaryKeyPosition, String name, String type, String defaultValue, boolean notNull, int createdFrom) {
        this.column = new TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom);
    }
}
