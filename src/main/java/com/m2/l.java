package com.m2;

import androidx.room.util.TableInfo;

import java.util.List;

/** Room's TableInfo.Index under the short name the rebuilt open delegate uses. */
public final class l {
    public final TableInfo.Index index;

    public l(String name, boolean unique, List<String> columns, List<String> orders) {
        this.index = new TableInfo.Index(name, unique, columns, orders);
    }
}
