package com.Ua;

/** The same Kotlin Intrinsics under its longer rebuilt name (message-first argument order, as in [k]). */
public final class Intrinsics extends k {
    public static void checkNotNullParameter(String name, Object value) {
        e(name, value);
    }

    public static void checkNotNull(Object value) {
        b(value);
    }
}
