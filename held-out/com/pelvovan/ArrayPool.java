package com.pelvovan;

import com.recycle.KeyPool;

/**
 * Keys made here hold this pool, so their offer returns them to it.
 */
public final class ArrayPool extends KeyPool {
    public final int type;

    public ArrayPool(int type) {
        super(6);
        this.type = type;
    }

    // Type 0 hands out array keys, any other type bitmap keys.
    public final PoolKey createKey() {
        switch (this.type) {
            case 0:
                return new ArrayKey(this);
            default:
                return new BitmapKey(this);
        }
    }
}
