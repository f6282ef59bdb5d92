/*
 * Builds an application-scoped object whose constructor takes the Application, keeps one newly
 * created instance in cache and passes another new object to a static call.
 */
package com.movie.detail.callbacks;

import android.app.Application;

import org.jetbrains.annotations.NotNull;

public final class AppStartup extends com.y0.a {

    public final com.e3.d cache;

    public AppStartup(@NotNull Application application) {
        super();
        com.Ua.k.e("application", application);
        new com.e3.d();
        this.cache = new com.e3.d();
        new com.e3.d();
        com.y0.V.d(new com.y0.H());
    }
}
