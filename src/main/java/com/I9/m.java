package com.I9;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

/**
 * Room's EntityInsertAdapter under the short name the rebuilt DAO adapters extend: j createQuery,
 * b bind, u insertAndReturnId.
 */
public abstract class m extends EntityInsertAdapter<Object> {
    public abstract String j();

    public abstract void b(com.p2.c statement, Object entity);

    @Override
    protected String createQuery() {
        return j();
    }

    @Override
    protected void bind(SQLiteStatement statement, Object entity) {
        b(statement instanceof com.p2.c ? (com.p2.c) statement : new com.p2.c(statement), entity);
    }

    public Object u(com.p2.a connection, Object entity) {
        return insertAndReturnId(connection.conn, entity);
    }
}
