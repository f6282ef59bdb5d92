/*
 * Produces objects on demand, choosing what to make by a fixed id given at construction. Ids map
 * to the comic Room database or its DAO, MMKV stores, adapters, a comic service, or constant
 * results. ViewUtils wraps id 0 in a lazy value, which the DAO cases then read through getComicDb.
 * Each invoke call builds new adapters, but the database is reused once stored.
 */
package com.dalvivel;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import com.Ea.H;
import com.Ua.k;
import com.milanix.novel.user.R;
import com.appctx.AppContext;
import com.zenlavia.Logger;
import com.zenlavia.StatisticsReporter;
import com.belvalix.lib.comic.db.ComicDb;
import com.tencent.mmkv.MMKV;
import com.viewclick.ViewClickUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;

public final class LazyFactory implements com.Ta.a {
    public final int factoryId;

    public LazyFactory(int factoryId) {
        this.factoryId = factoryId;
    }

    /**
     * Ids with no case of their own, such as 2, 12 to 14 and 22 to 27, fall through to default and
     * return H.a.
     */
    @Override
    public final Object invoke() {
        Object result = null;
        switch (this.factoryId) {
            // Builds the Room database named comicDb if ComicDb.instance is still null, stores it
            // there, and returns the stored instance on later calls.
            case 0: {
                Object lock = ComicDb.LOCK;
                Context context = AppContext.application;
                if (context != null) {
                    ComicDb createInstance = ComicDb.instance;
                    if (createInstance == null) {
                        synchronized (lock) {
                            // Uses the application context so the database does not hold on to a
                            // shorter-lived context. AppContext.application must already be set, or
                            // this throws.
                            Context applicationContext = context.getApplicationContext();
                            k.d("getApplicationContext(...)", applicationContext);
                            createInstance = androidx.room.Room.databaseBuilder(applicationContext, ComicDb.class, "comicDb").build();
                            ComicDb.instance = createInstance;
                        }
                    }
                    return createInstance;
                }
                // Reached when AppContext.application is null: k.i is called with "comicApp" and
                // no database is built.
                k.i("comicApp");
                throw null;
            }
            case 1: {
                // Only reads the lazy field without calling getValue, so no database is created on
                // this path.
                kotlin.Lazy comicDbLazy = ViewUtils.comicDbLazy;
                return H.a;
            }
            case 3:
                return Boolean.TRUE;
            case 4: {
                return H.a;
            }
            // Gets the DAO through ViewUtils.getComicDb, which builds the database through case 0
            // on first use.
            case 5: {
                return ViewUtils.getComicDb(AppContext.get()).dao();
            }
            case 6: {
                return new com.adapter.BindingAdapter();
            }
            case 7: {
                return new com.adapter.BindingAdapter();
            }
            case 8: {
                return H.a;
            }
            case 9: {
                return new com.adapter.BindingAdapter();
            }
            case 10: {
                return ViewUtils.getComicDb(AppContext.get()).dao();
            }
            // Returns the MMKV store with id "comic", separate from the default store returned by
            // id 18.
            case 11:
                return MMKV.mmkvWithID("comic");
            case 15: {
                return new com.adapter.ComicEndAdapter();
            }
            case 16: {
                return com.service.ComicService.Companion.of(AppContext.get());
            }
            case 17: {
                return H.a;
            }
            case 18:
                return MMKV.defaultMMKV();
            case 19: {
                return new com.adapter.BindingAdapter();
            }
            case 20: {
                return new com.adapter.BindingAdapter();
            }
            case 21: {
                return H.a;
            }
            // Returns the empty CreationExtras singleton, with no extras.
            case 28:
                return androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
            default: {
                return H.a;
            }
        }
    }
}
