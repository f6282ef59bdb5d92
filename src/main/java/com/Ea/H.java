package com.Ea;

/** kotlin.Unit under the short name the rebuilt Java files use (H.a = Unit.INSTANCE). */
public final class H {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private H() {
    }
}
