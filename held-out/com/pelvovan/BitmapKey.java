/*
 * Pool lookup key that matches bitmaps by size and Bitmap.Config. offer passes the key to its
 * owning ArrayPool, and toString hands the formatting to BitmapKeyFormat.
 */
package com.pelvovan;

import android.graphics.Bitmap;

import com.util.Equality;

public final class BitmapKey implements PoolKey {
    public final ArrayPool pool;
    public int size;
    public Bitmap.Config config;

    public BitmapKey(ArrayPool pool) {
        this.pool = pool;
    }

    @Override
    public final void offer() {
        this.pool.offer(this);
    }

    @Override
    public final boolean equals(Object object) {
        boolean result = false;
        if (object instanceof BitmapKey) {
            BitmapKey other = (BitmapKey) object;
            // Configs are compared through Equality.areEqual rather than by reference.
            if (this.size == other.size && Equality.areEqual(this.config, other.config)) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public final int hashCode() {
        // With a null config only size times 31 remains, so size 2 hashes to 62.
        int result = this.size * 31;
        Bitmap.Config config = this.config;
        if (config != null) {
            return result + config.hashCode();
        }
        return result;
    }

    @Override
    public final String toString() {
        return BitmapKeyFormat.format(this.size, this.config);
    }
}
