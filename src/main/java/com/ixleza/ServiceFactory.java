package com.ixleza;

import android.content.Context;

import com.app.ActivityTracker;
import com.milanix.novel.book.ui.reader.db.BookDb;
import com.functions.ProviderFunction;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.room.Room;
import com.tencent.mmkv.MMKV;
import com.zenlavia.Logger;

/**
 * Supplies a shared object or runs a setup step, chosen by type. The types below are matched
 * explicitly, and any other value returns the "unlock" MMKV store. Cases that return Unit give the
 * caller no object.
 */
public final class ServiceFactory implements ProviderFunction {
    public final int type;

    public ServiceFactory(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.type) {
            case 2:
                // MMKV.defaultMMKV() returns the default store, so cases 2, 4, 21 and 28 all read
                // and write the same data.
                return MMKV.defaultMMKV();
            case 4:
                return MMKV.defaultMMKV();
            case 14: {
                Context applicationContext = ActivityTracker.context().getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                // Each call builds a new Room database object for the "bookDb" file. Callers are
                // expected to keep the result rather than call this repeatedly.
                return (BookDb) Room.databaseBuilder(applicationContext, BookDb.class, "bookDb").build();
            }
            case 21:
                return MMKV.defaultMMKV();
            case 24:
                Logger.log("dbClean init");
                return unit;
            case 25:
                // Named MMKV stores such as "domains", "groups" and "unlock" keep their data
                // separate from the default store.
                return MMKV.mmkvWithID("domains");
            case 27:
                return MMKV.mmkvWithID("groups");
            case 28:
                return MMKV.defaultMMKV();
            default:
                return MMKV.mmkvWithID("unlock");
        }
    }
}
