package com.net.support;

/** Attempts left on the CDN and the API lines; each offline failure spends one (never below -1). */
public final class RouteState {
    public static int cdnCount = 0;
    public static int apiCount = 0;

    private RouteState() {
    }
}
