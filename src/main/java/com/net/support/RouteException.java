/*
 * IOException carrying either a given message or a fixed default.
 */
package com.net.support;

import java.io.IOException;

import com.Ua.k;

import org.jetbrains.annotations.NotNull;

public final class RouteException extends IOException {
    public RouteException() {
        this(null, 1, null);
    }

    public RouteException(@NotNull String msg) {
        super(msg);
        k.e("msg", msg);
    }

    public RouteException(String msg, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // Bit 1 of mask picks the default: mask 1 ignores msg and mask 0 uses it; the no-argument
        // constructor passes 1.
        this((mask & 1) != 0 ? "线路异常" : msg);
    }
}
