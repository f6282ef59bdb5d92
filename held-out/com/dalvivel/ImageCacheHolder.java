/*
 * Keeps one lazily built image cache for the process. It is created under the application cache
 * directory in an image_cache folder with a byte limit, stored in a static field, and returned on
 * every later call.
 */
package com.dalvivel;

import android.content.Context;

import com.E2.k;
import com.welbeno.ComicModule;

import java.io.File;

public final class ImageCacheHolder {
    public static k imageCache;
    public static final ImageCacheHolder INSTANCE = new ImageCacheHolder();

    /**
     * Synchronized, so concurrent first calls build only one cache. If ComicModule.comicApp is
     * still null, the method calls k.i with "comicApp" and does not create the cache.
     */
    public final synchronized com.E2.b getImageCache() {
        k cache;
        k existing = imageCache;
        if (existing != null) {
            cache = existing;
        } else {
            Context context = ComicModule.comicApp;
            if (context != null) {
                File cacheDir = context.getCacheDir();
                com.Ua.k.d("getCacheDir(...)", cacheDir);
                File file = com.Qa.a.Y(cacheDir, "image_cache");
                com.E2.a builder = new com.E2.a();
                builder.b(file);
                // 1 GiB
                builder.c(1073741824L);
                cache = builder.a();
                imageCache = cache;
            } else {
                com.Ua.k.i("comicApp");
                throw null;
            }
        }
        return cache;
    }
}
