package com.runtime;

/** Kotlin's Intrinsics checks under the long names the rebuilt Java files call (name first). */
public final class Intrinsics extends com.Ua.k {
    public static void checkNotNullParameter(String name, Object value) {
        e(name, value);
    }

    public static void checkNotNullExpressionValue(String expression, Object value) {
        d(expression, value);
    }

    public static void checkNotNull(Object value) {
        b(value);
    }

    public static void throwUninitializedPropertyAccessException(String name) {
        i(name);
    }
}
