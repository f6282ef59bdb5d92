package com.Ua;

import kotlin.jvm.internal.MutablePropertyReference1;
import kotlin.reflect.KMutableProperty1;

/** Kotlin's ReflectionFactory under its rebuilt name: `d` = mutableProperty1. */
public final class ReflectionFactory {
    public KMutableProperty1 d(MutablePropertyReference1 p) {
        return kotlin.jvm.internal.Reflection.mutableProperty1(p);
    }
}
