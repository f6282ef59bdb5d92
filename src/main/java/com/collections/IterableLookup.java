package com.collections;

/** Kotlin's `Iterable.contains(element)` (kotlin.collections.CollectionsKt) under a rebuilt name. */
public final class IterableLookup {
    public static boolean contains(Object element, Iterable<?> items) {
        return kotlin.collections.CollectionsKt.contains(items, element);
    }
}
