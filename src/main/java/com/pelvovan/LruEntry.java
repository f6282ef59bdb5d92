/*
 * Node of a circular doubly linked list; a new entry links only to itself.
 */
package com.pelvovan;

import java.util.ArrayList;

public final class LruEntry {
    public final PoolKey key;
    public ArrayList items;
    public LruEntry next = this;
    public LruEntry prev = this;

    public LruEntry(PoolKey key) {
        this.key = key;
    }
}
