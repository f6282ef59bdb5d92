/*
 * Immutable key carrying a page index, a page size and an enabled flag.
 */
package com.obviro;

public final class ItemKey {
    public final int pageIndex;
    public final int pageSize;
    public final boolean enabled;

    public ItemKey(int pageIndex, int pageSize, boolean enabled) {
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.enabled = enabled;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ItemKey)) {
            return false;
        }
        // Only pageIndex counts: keys with the same index but a different pageSize or enabled flag
        // are equal and hash alike, which matches hashCode.
        return this.pageIndex == ((ItemKey) obj).pageIndex;
    }

    public final int hashCode() {
        return Integer.valueOf(this.pageIndex).hashCode();
    }
}
