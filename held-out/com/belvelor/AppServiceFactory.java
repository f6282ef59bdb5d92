package com.belvelor;

import android.app.Application;
import android.net.Uri;
import android.os.Bundle;

import com.Ea.H;
import com.Hc.I;
import com.Hc.J;
import com.Hc.s;
import com.Ua.k;
import com.click.ViewClickUtils;
import com.database.LocalDatabase;
import com.sybelix.HashHelper;
import com.interceptor.HttpInterceptor;
import com.zenlavia.Logger;
import com.fendarel.Router;
import com.routing.RouteConfig;
import com.dalvivel.ViewUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * The result depends on kind. Kinds 0 to 3 build networking, caching or navigation pieces, and
 * every other kind returns a data access object.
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
            case 0: {
                I builder = new I();
                s customDns = Logger.customDns;
                // When Logger.customDns is null, s.d_2 is used instead.
                builder.a(customDns == null ? s.d_2 : customDns);
                // 104_857_600 bytes is 100 × 1024 × 1024, so this is a 100 MiB store in the
                // "reader" folder under the files directory.
                builder.k_2 = new com.Hc.h(new File(application.getFilesDir(), "reader"), 104_857_600L);
                HttpInterceptor first = new HttpInterceptor(4);
                ArrayList interceptors = builder.c_2;
                // ArrayList keeps the order of addition, so kind 4 sits ahead of kind 7 in c_2.
                interceptors.add(first);
                interceptors.add(new HttpInterceptor(7));
                ViewClickUtils.configure(builder, application);
                HttpInterceptor network = new HttpInterceptor(5);
                // Kind 5 goes into builder.d, a different list from the one holding kinds 4 and 7.
                builder.d.add(network);
                return new J(builder);
            }
            case 1: {
                com.K2.a memoryCache = new com.K2.a(application);
                memoryCache.b = 0.25;
                return memoryCache.a();
            }
            case 2: {
                com.E2.a diskCache = new com.E2.a();
                File cacheDir = application.getCacheDir();
                k.d("getCacheDir(...)", cacheDir);
                diskCache.b(com.Qa.a.Y(cacheDir, "cover_cache"));
                // This is the same 100 MiB limit (104,857,600 bytes) as case 0.
                diskCache.c(104_857_600L);
                return diskCache.a();
            }
            case 3: {
                Bundle bundle = new Bundle();
                RouteConfig config = Router.config;
                Uri uri = Uri.parse("login");
                Router.navigate(application, uri, bundle, null, HashHelper.routeOf(uri, "parse(uri)"));
                // Navigation happens as a side effect, and every call returns the constant H.a.
                return H.a;
            }
            case 4:
                // Kinds 4, 6, 7, 8 and 12 all return bookDao, and kinds 5, 9 and 13 return
                // chapterDao.
                return LocalDatabase.getInstance(application).bookDao();
            case 5:
                return LocalDatabase.getInstance(application).chapterDao();
            case 6:
                return LocalDatabase.getInstance(application).bookDao();
            case 7:
                return LocalDatabase.getInstance(application).bookDao();
            case 8:
                return LocalDatabase.getInstance(application).bookDao();
            case 9:
                return LocalDatabase.getInstance(application).chapterDao();
            case 10:
                return ViewUtils.getDatabase(application).recordDao();
            case 11:
                return ViewUtils.getDatabase(application).historyDao();
            case 12:
                return LocalDatabase.getInstance(application).bookDao();
            case 13:
                return LocalDatabase.getInstance(application).chapterDao();
            case 14:
                return ViewUtils.getDatabase(application).recordDao();
            case 15:
                return ViewUtils.getDatabase(application).historyDao();
            case 16:
                return ViewUtils.getDatabase(application).recordDao();
            case 17:
                return ViewUtils.getDatabase(application).recordDao();
            case 18:
                return ViewUtils.getDatabase(application).recordDao();
            // Negative kinds and kinds above 18 also land here and get historyDao.
            default:
                return ViewUtils.getDatabase(application).historyDao();
        }
    }
}
