/*
 * Holds a BookRepository for an Android view model, created lazily from an AppServiceFactory built
 * with the application and mode 7. The factory is made in the constructor, but its result is
 * produced only on the first read of the Lazy.
 */
package com.zenvaren;

import android.app.Application;

import kotlin.Lazy;
import com.Ua.k;
import com.belvelor.AppServiceFactory;
import com.teltavik.dao.BookRepository;
import kotlin.LazyKt;
import androidx.lifecycle.AndroidViewModel;

import org.jetbrains.annotations.NotNull;

public final class AppInitializer extends AndroidViewModel {
    public final Lazy<BookRepository> lazyInit;

    public AppInitializer(@NotNull Application application) {
        super(application);
        k.e("application", application);
        this.lazyInit = (Lazy) LazyKt.lazy(new AppServiceFactory(application, 7));
    }

    /** The library DAO, under the name ContinueReadingLoader reads it by. */
    public Lazy<BookRepository> getRepository() {
        return lazyInit;
    }
}
