package com.Ua;

/** Kotlin's kotlin.jvm.internal.Reflection under its rebuilt name: `a` is its property-reference factory. */
public final class Reflection {
    public static final ReflectionFactory a = new ReflectionFactory();
}
