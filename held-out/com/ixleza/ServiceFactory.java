package com.ixleza;

import android.content.Context;

import com.adapter.TypeAdapter;
import com.app.ActivityTracker;
import com.app.ItemTypes;
import com.milanix.novel.book.ui.discover.BookSearchActivity;
import com.milanix.novel.book.ui.read.BookEndActivity;
import com.milanix.novel.book.ui.read.BookReadActivity;
import com.milanix.novel.book.ui.read.BookReportActivity;
import com.milanix.novel.book.ui.reader.db.BookDb;
import com.bookdata.BookStore;
import com.c.ui.widget.LikeLayout;
import com.c.ui.widget.SimpleComicList;
import com.c.ui.widget.SimpleList;
import com.c.ui.widget.SimpleMovieList;
import com.c.ui.widget.SimpleVideoList;
import com.functions.ProviderFunction;
import com.http.HttpClient;
import com.http.HttpClientBuilder;
import com.http.Resolver;
import com.zalratec.util.ImageUtils;
import com.interceptor.ClientInterceptor;
import com.internal.NullChecks;
import com.itemtype.ItemType;
import com.kotlin.Lazy;
import com.kotlin.Unit;
import com.zalratec.display.ReaderSettings2;
import com.readerui.ReaderDialog;
import com.readerui.ReaderPanel;
import com.readerui.ReaderPopup;
import com.readerui.ReaderSheet;
import com.reflect.KProperty;
import com.room.Room;
import com.tencent.mmkv.MMKV;
import com.ui.ViewClickUtils;
import com.zenlavia.Logger;

import java.net.Proxy;
import java.util.ArrayList;

/**
 * Supplies a shared object or runs a setup step, chosen by type. Types 0 to 28 are matched
 * explicitly, and any other value returns the "unlock" MMKV store. Cases that return Unit give the
 * caller no object.
 */
public final class ServiceFactory implements ProviderFunction {
    public final int type;

    public ServiceFactory(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        Resolver resolver = Resolver.DEFAULT;
        Unit unit = Unit.INSTANCE;
        switch (this.type) {
            case 0: {
                KProperty[] delegates = BookSearchActivity.propertyDelegates;
                return new TypeAdapter(ItemTypes.bookTypes());
            }
            case 1: {
                KProperty[] delegates = BookSearchActivity.propertyDelegates;
                return BookStore.get(ActivityTracker.app()).dao();
            }
            case 2:
                // MMKV.defaultMMKV() returns the default store, so cases 2, 4, 21 and 28 all read
                // and write the same data.
                return MMKV.defaultMMKV();
            case 3:
                return new TypeAdapter(ItemTypes.bookTypes());
            case 4:
                return MMKV.defaultMMKV();
            case 5: {
                int defaultValue = BookEndActivity.defaultValue;
                return new TypeAdapter(ItemTypes.bookTypes());
            }
            case 6: {
                int defaultValue = BookEndActivity.defaultValue;
                return BookStore.get(ActivityTracker.app()).dao();
            }
            case 7: {
                int defaultValue = BookReadActivity.defaultValue;
                // Posts false to the reader settings state as a side effect, and the caller
                // receives Unit.
                ReaderSettings2.state.post(Boolean.FALSE);
                return unit;
            }
            case 8: {
                KProperty[] delegates = BookReportActivity.propertyDelegates;
                return unit;
            }
            case 9: {
                int defaultValue = ReaderPanel.defaultValue;
                return unit;
            }
            case 10: {
                int defaultValue = ReaderDialog.defaultValue;
                return unit;
            }
            case 11: {
                int defaultValue = ReaderPopup.defaultValue;
                return unit;
            }
            case 12: {
                int defaultValue = ReaderSheet.defaultValue;
                return unit;
            }
            case 13: {
                // Shared client, built on first use
                HttpClient httpClient = ImageUtils.httpClient;
                // The client is kept in ImageUtils.httpClient and built only while that field is
                // null. Later calls return the cached client, so the resolver and interceptors
                // chosen here stay fixed for its lifetime.
                if (httpClient == null) {
                    HttpClientBuilder builder = new HttpClientBuilder();
                    Resolver customResolver = Logger.resolver;
                    // A resolver set on Logger takes precedence. Without one, Resolver.DEFAULT is
                    // used.
                    if (customResolver != null) {
                        resolver = customResolver;
                    }
                    builder.resolver(resolver);
                    ClientInterceptor interceptor = new ClientInterceptor(0);
                    ArrayList interceptors = builder.interceptors;
                    // Interceptors run in the order they are added, so ClientInterceptor(0) comes
                    // before ClientInterceptor(1).
                    interceptors.add(interceptor);
                    interceptors.add(new ClientInterceptor(1));
                    httpClient = ImageUtils.httpClient = new HttpClient(builder);
                }
                return httpClient;
            }
            case 14: {
                Context applicationContext = ActivityTracker.app().getApplicationContext();
                NullChecks.checkExpression("getApplicationContext(...)", applicationContext);
                // Each call builds a new Room database object for the "bookDb" file. Callers are
                // expected to keep the result rather than call this repeatedly.
                return (BookDb) Room.databaseBuilder(applicationContext, BookDb.class, "bookDb").build();
            }
            case 15: {
                Lazy lazy = BookStore.instance;
                return unit;
            }
            case 16: {
                int defaultValue = LikeLayout.defaultValue;
                return unit;
            }
            case 17: {
                int defaultValue = SimpleComicList.defaultValue;
                return new TypeAdapter(ItemTypes.comicTypes());
            }
            case 18: {
                int defaultValue = SimpleList.defaultValue;
                return new TypeAdapter(ItemTypes.bookTypes());
            }
            case 19: {
                int defaultValue = SimpleMovieList.defaultValue;
                return new TypeAdapter(ItemTypes.movieTypes());
            }
            case 20: {
                int defaultValue = SimpleVideoList.defaultValue;
                // videoTypes is a collection, so it is copied into an ItemType array for the
                // adapter constructor. The other cases pass the result of a method directly.
                return new TypeAdapter((ItemType[]) ItemTypes.videoTypes.toArray(new ItemType[0]));
            }
            case 21:
                return MMKV.defaultMMKV();
            case 22:
                return new TypeAdapter(ItemTypes.bookTypes());
            case 23:
                return new TypeAdapter(ItemTypes.bookTypes());
            case 24:
                Logger.log("dbClean init");
                return unit;
            case 25:
                // Named MMKV stores such as "domains", "groups" and "unlock" keep their data
                // separate from the default store.
                return MMKV.mmkvWithID("domains");
            case 26: {
                // Unlike case 13, this builds a new client on every call, with no proxy. It makes
                // the same resolver choice, and configureClient applies further settings.
                HttpClientBuilder builder = new HttpClientBuilder();
                int count = ActivityTracker.count;
                builder.proxy(Proxy.NO_PROXY);
                Resolver customResolver = Logger.resolver;
                if (customResolver != null) {
                    resolver = customResolver;
                }
                builder.resolver(resolver);
                ViewClickUtils.configureClient(builder);
                return new HttpClient(builder);
            }
            case 27:
                return MMKV.mmkvWithID("groups");
            case 28:
                return MMKV.defaultMMKV();
            default:
                return MMKV.mmkvWithID("unlock");
        }
    }
}
