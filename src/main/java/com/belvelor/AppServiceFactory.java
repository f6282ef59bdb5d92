package com.belvelor;

import android.app.Application;
import android.net.Uri;
import android.os.Bundle;

import coil.disk.DiskCache;
import coil.memory.MemoryCache;
import com.Ua.k;
import com.bookdb.BookDbProvider;
import com.sybelix.HashHelper;
import com.fendarel.Router;
import kotlin.Unit;
import kotlin.io.FilesKt;

import java.io.File;

/**
 * The result depends on kind. Kinds 1 to 3 build caching or navigation pieces, and kinds 4, 6,
 * 7, 8 and 12 return the book data access object.
 */
public final class AppServiceFactory implements com.Ta.a {
    public final int kind;
    public final Application application;

    public AppServiceFactory(Application application, int kind) {
        this.kind = kind;
        this.application = application;
    }

    @Override
    public final Object invoke() {
        Application application = this.application;
        switch (this.kind) {
            case 1: {
                MemoryCache.Builder memoryCache = new MemoryCache.Builder(application);
                memoryCache.maxSizePercent(0.25);
                return memoryCache.build();
            }
            case 2: {
                DiskCache.Builder diskCache = new DiskCache.Builder();
                File cacheDir = application.getCacheDir();
                k.d("getCacheDir(...)", cacheDir);
                diskCache.directory(FilesKt.resolve(cacheDir, "cover_cache"));
                // A 100 MiB limit (104,857,600 bytes).
                diskCache.maxSizeBytes(104_857_600L);
                return diskCache.build();
            }
            case 3: {
                Bundle bundle = new Bundle();
                Router config = Router.INSTANCE;
                Uri uri = Uri.parse("login");
                Router.navigate(application, uri, bundle, null, HashHelper.routeOf(uri, "parse(uri)"));
                // Navigation happens as a side effect, and every call returns Unit.
                return Unit.INSTANCE;
            }
            case 4:
                // Kinds 4, 6, 7, 8 and 12 all return bookDao.
                return BookDbProvider.get(application).dao();
            case 6:
                return BookDbProvider.get(application).dao();
            case 7:
                return BookDbProvider.get(application).dao();
            case 8:
                return BookDbProvider.get(application).dao();
            case 12:
                return BookDbProvider.get(application).dao();
            // Other kinds: their DAOs (chapter, record, history) are not in this program.
            default:
                return Unit.INSTANCE;
        }
    }
}
