/*
 * Pool lookup key that matches arrays by element count and array class. offer passes the key to
 * its owning ArrayPool, and equals and hashCode read the current values of the mutable size and
 * arrayClass fields.
 */
package com.pelvovan;

public final class ArrayKey implements PoolKey {
    public final ArrayPool pool;
    public int size;
    public Class arrayClass;

    public ArrayKey(ArrayPool pool) {
        this.pool = pool;
    }

    @Override
    public final void offer() {
        this.pool.offer(this);
    }

    @Override
    public final boolean equals(Object object) {
        boolean result = false;
        if (object instanceof ArrayKey) {
            ArrayKey other = (ArrayKey) object;
            if (this.size == other.size && this.arrayClass == other.arrayClass) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public final int hashCode() {
        // A key with size 10 and a null class hashes to 310, and a set class adds its hashCode to
        // that.
        int result = this.size * 31;
        Class cls = this.arrayClass;
        if (cls != null) {
            return result + cls.hashCode();
        }
        return result;
    }

    @Override
    public final String toString() {
        return "Key{size=" + this.size + "array=" + this.arrayClass + "}";
    }
}
