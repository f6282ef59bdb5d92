package com.collections;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;

/** Kotlin's EmptySet (internal in the stdlib) under a rebuilt name: the empty set. */
public final class NoneSet extends AbstractSet<Object> {
    public static final NoneSet INSTANCE = new NoneSet();

    @Override
    public Iterator<Object> iterator() {
        return Collections.emptyIterator();
    }

    @Override
    public int size() {
        return 0;
    }
}
