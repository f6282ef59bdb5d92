/*
 * Forwards each check to kotlin.jvm.internal.Intrinsics; where two arguments are taken, the name
 * or expression comes first here and is passed second, so callers keep this order.
 */
package com.Ua;

/** Kotlin's Intrinsics under the short name (and argument order) that the rebuilt files call. */
public class k {
    public static void e(String name, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    /**
     * Throws if value is null, naming expression in the message.
     */
    public static void d(String expression, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void b(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }

    public static boolean a(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public static void i(String name) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(name);
    }
}
