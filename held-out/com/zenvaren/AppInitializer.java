package com.zenvaren;

import android.app.Application;

import com.Ea.v;
import com.Ua.k;
import com.belvelor.AppServiceFactory;
import com.holder.ValueHolder;
import com.zalratec.util.ViewUtils;
import com.y0.a;

import org.jetbrains.annotations.NotNull;

public final class AppInitializer extends a {
    public final v lazyInit;

    public AppInitializer(@NotNull Application application) {
        super();
        k.e("application", application);
        // The service factory is wrapped lazily, so it is built on first use rather than in the
        // constructor.
        this.lazyInit = ViewUtils.lazy(new AppServiceFactory(application, 7));
        new ValueHolder(0);
    }
}
