/*
 * Bitmap pool contract: fetch by width, height and config, return bitmaps, and trim or clear
 * memory.
 */
package com.pelvovan;

import android.graphics.Bitmap;

public interface BitmapPool {
    Bitmap get(int width, int height, Bitmap.Config config);

    Bitmap getDirty(int width, int height, Bitmap.Config config);

    void clearMemory();

    void put(Bitmap bitmap);

    void trimMemory(int level);
}
