/*
 * Adapts Room's open-delegate callbacks to abstract methods that subclasses implement. Each
 * callback wraps the given SQLiteConnection in a fresh com.p2.a and forwards it to its matching
 * method, so no wrapper is shared between calls.
 */
package com.h2;

import androidx.room.RoomOpenDelegate;
import androidx.sqlite.SQLiteConnection;

/**
 * Room's RoomOpenDelegate under the short name the rebuilt open delegate extends: a create tables,
 * b drop tables, c onCreate, d onOpen, e onPostMigrate, f onPreMigrate, g validate schema.
 */
public abstract class O extends RoomOpenDelegate {
    /**
     * The version and both identity hashes go straight to RoomOpenDelegate.
     */
    public O(int version, String identityHash, String legacyIdentityHash) {
        super(version, identityHash, legacyIdentityHash);
    }

    public abstract void a(com.p2.a db);
    public abstract void b(com.p2.a db);
    public abstract void c(com.p2.a db);
    public abstract void d(com.p2.a db);
    public abstract void e(com.p2.a db);
    public abstract void f(com.p2.a db) throws Exception;
    public abstract com.B7.w g(com.p2.a db) throws Exception;

    @Override public void createAllTables(SQLiteConnection c) { a(new com.p2.a(c)); }
    @Override public void dropAllTables(SQLiteConnection c) { b(new com.p2.a(c)); }
    @Override public void onCreate(SQLiteConnection c) { c(new com.p2.a(c)); }
    @Override public void onOpen(SQLiteConnection c) { d(new com.p2.a(c)); }
    @Override public void onPostMigrate(SQLiteConnection c) { e(new com.p2.a(c)); }

    @Override
    public void onPreMigrate(SQLiteConnection c) {
        // f may throw checked exceptions, which this override cannot declare. Runtime exceptions
        // pass through unchanged, and any other is wrapped in a RuntimeException.
        try {
            f(new com.p2.a(c));
        } catch (RuntimeException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    @Override
    public ValidationResult onValidateSchema(SQLiteConnection c) {
        try {
            // The validation result is read from the result field of the object g returns.
            return g(new com.p2.a(c)).result;
        } catch (RuntimeException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
}
