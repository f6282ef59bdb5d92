/*
 * Supplies startup work and shared app-level objects through one zero-argument function whose
 * result depends on the kind fixed at construction. Kinds 0 to 4 perform one-off initialisation
 * and return Unit: fragment and page registration, video player config, database cleanup,
 * state-view and refresh defaults, and marketing load. The startup task graph registers several of
 * these kinds as tasks. Higher kinds return shared objects or strings from ApiFactory, MMKV and
 * the app context, several kinds sharing one result, and any kind not listed yields a lazy value.
 * Each call recomputes or re-fetches its result, because this class keeps no state beyond kind.
 */
package com.milanix.novel.init;

import android.app.Application;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;

import com.api.ApiFactory;
import com.app.ActivityTracker;
import com.account.VipStatus;
import com.appctx.AppContext;
import com.milanix.novel.app.base.App;
import com.milanix.novel.book.ui.reader.db.BookDb;
import com.async.WorkScope;
import com.util.CommonUtils;
import com.bookdb.BookDbProvider;
import com.bookpages.BookHistoryPage;
import com.bookpages.BookShelfPage;
import com.c.marketing.base.AdPlaceInfo;
import com.c.marketing.base.AppMarketingInfo;
import com.c.ui.state.SimpleStateView;
import com.welbeno.ComicFragment;
import com.T9.ActionHandler;
import com.dalvivel.ViewUtils;
import com.comicpages.ComicHistoryPage;
import com.comicpages.ComicShelfPage;
import com.dbtasks.DbCallback;
import com.functions.ProviderFunction;
import com.zenvaren.HomeFragment;
import com.json.JsonAdapters;
import kotlin.Lazy;
import kotlin.Unit;
import com.zenlavia.Logger;
import com.marketing.MarketingStore;
import com.marketingapi.MarketingApi;
import com.mine.MineFragment;
import com.moviepages.MovieHistoryPage;
import com.moviepages.MovieShelfPage;
import com.moviepages.VideoShelfPage;
import com.novelreader.app.R;
import com.pages.PageRegistry;
import com.media.XuPlayerFactory;
import com.belvalix.lib.comic.db.ComicDb;
import com.refresh.AppHeaderCreator;
import com.request.RequestUtils;
import com.roomutil.DbRunner;
import com.routing.TabRegistry;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.service.ServiceLocator;
import com.shelf.ShelfFragment;
import com.stateview.StateViewConfig;
import com.tencent.mmkv.MMKV;
import com.videotab.MovieFragment;
import com.videotab.VideoFragment;
import com.viewext.ViewExtKt;

import java.util.LinkedHashMap;

import retrofit2.Call;
import xyz.doikki.videoplayer.player.VideoViewConfig;
import xyz.doikki.videoplayer.player.VideoViewManager;

public final class ProviderFactory implements ProviderFunction {
    /**
     * Selects the branch taken by invoke and stays the same for the life of the instance.
     */
    public final int kind;

    public ProviderFactory(int i) {
        this.kind = i;
    }

    @Override // com.functions.ProviderFunction
    public final Object invoke() {
        String str = "";
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                int marker = App.initMarker;
                LinkedHashMap tabs = TabRegistry.tabs;
                // Registers each top-level fragment under the key used to look it up. The pages
                // below are registered under shelf_ and history_ keys.
                CommonUtils.registerFragment(HomeFragment.class, "home");
                CommonUtils.registerFragment(ComicFragment.class, "comic");
                CommonUtils.registerFragment(MineFragment.class, "mine");
                CommonUtils.registerFragment(ShelfFragment.class, "shelf");
                CommonUtils.registerFragment(VideoFragment.class, "video");
                CommonUtils.registerFragment(MovieFragment.class, "movie");
                PageRegistry.register(BookShelfPage.class, "shelf_book");
                PageRegistry.register(ComicShelfPage.class, "shelf_comic");
                PageRegistry.register(VideoShelfPage.class, "shelf_video");
                PageRegistry.register(MovieShelfPage.class, "shelf_movie");
                PageRegistry.register(BookHistoryPage.class, "history_book");
                PageRegistry.register(ComicHistoryPage.class, "history_comic");
                PageRegistry.register(MovieHistoryPage.class, "history_movie");
                return unit;
            }
            case 1: {
                int marker = App.initMarker;
                // Installs the global player configuration with logging disabled and player
                // factory variant 0.
                VideoViewManager.setConfig(VideoViewConfig.newBuilder().setLogEnabled(false).setPlayerFactory(new XuPlayerFactory(0)).build());
                return unit;
            }
            case 2: {
                int marker = App.initMarker;
                // Runs two cleanup callbacks against the book database and two against the comic
                // database. The completion line is logged as soon as the execute calls return.
                BookDb bookDb = BookDbProvider.get(ActivityTracker.INSTANCE.context());
                DbRunner.execute(bookDb, new DbCallback(19));
                DbRunner.execute(bookDb, new DbCallback(13));
                ComicDb comicDb = ViewUtils.getComicDb(ActivityTracker.INSTANCE.context());
                DbRunner.execute(comicDb, new ActionHandler(0));
                DbRunner.execute(comicDb, new DbCallback(29));
                Logger.log("dbClean ok");
                return unit;
            }
            case 3: {
                int marker = App.initMarker;
                StateViewConfig.loadingIcon = R.drawable.naive_ic_loading;
                StateViewConfig.noNetworkIcon = R.mipmap.commonm_ic_page_no_network;
                StateViewConfig.emptySearchIcon = R.mipmap.commonm_ic_page_no_search;
                SimpleStateView.stateProvider = new CallbackDispatcher(12);
                SmartRefreshLayout.setDefaultRefreshHeaderCreator(new AppHeaderCreator(1));
                // Cleanup kind 2 is not run here. A new instance is stored on Logger.pendingTask
                // so that it can be invoked later.
                Logger.pendingTask = new ProviderFactory(2);
                return unit;
            }
            case 4: {
                int marker = App.initMarker;
                Lazy lazy = MarketingStore.mmkv;
                Logger.log("Marketing init");
                // Reads the cached marketing JSON first, so ad places are filled from the last
                // saved copy. A missing key gives null, and parsing is skipped.
                String json = ((MMKV) MarketingStore.mmkv.getValue()).decodeString("appMarketing", null);
                AppMarketingInfo appMarketingInfo = json == null ? null : (AppMarketingInfo) JsonAdapters.adapterFor(AppMarketingInfo.class).fromJson(json);
                if (appMarketingInfo != null) {
                    // Indexes each ad place from the cached copy by its id.
                    for (AdPlaceInfo adPlaceInfo : appMarketingInfo.getData()) {
                        MarketingStore.adPlaces.put(adPlaceInfo.getId(), adPlaceInfo);
                    }
                }
                // Only logged-in users trigger the remote fetch. Its result is handled by
                // dispatcher kind 9 on the default work scope.
                if (VipStatus.isLoggedIn()) {
                    Call<AppMarketingInfo> call = ((MarketingApi) ServiceLocator.get(MarketingApi.class)).fetchMarketing();
                    RequestUtils.enqueue(call, WorkScope.DEFAULT, new CallbackDispatcher(9));
                }
                return unit;
            }
            case 5:
                return ApiFactory.moshi;
            case 6:
            case 7:
                return ApiFactory.retrofit();
            case 8:
            case 26:
            case 27:
                return ApiFactory.client;
            case 10:
                return MMKV.defaultMMKV();
            case 14:
                return MMKV.mmkvWithID("device");
            case 16:
            case 19:
                return AppContext.get().getPackageName();
            case 17:
            case 20:
                return ViewExtKt.getVersionName(AppContext.get());
            case 18:
                // Builds an agent string from the package name, a slash, the version name, a space
                // and the system http.agent property. For package a.b and version 1.0, the string
                // starts with "a.b/1.0 ". A null property is appended as the text null.
                return AppContext.get().getPackageName() + '/' + ViewExtKt.getVersionName(AppContext.get()) + ' ' + System.getProperty("http.agent");
            case 21:
                // Same as kind 18, except that a fixed /0.1.2 segment follows the version and
                // comes before the space.
                return AppContext.get().getPackageName() + '/' + ViewExtKt.getVersionName(AppContext.get()) + "/0.1.2 " + System.getProperty("http.agent");
            case 12:
            case 15:
                // Kinds 12 and 15 return the local str unchanged.
                return str;
            case 9:
            case 11:
            case 13:
            case 22:
            case 23:
            case 24:
            case 25:
                // These kinds have no work to do and just return Unit.
                return unit;
            default:
                // Every kind not matched above, including negative ones, returns what
                // CommonUtils.createLazy builds around dispatcher kind 23.
                return CommonUtils.createLazy(new CallbackDispatcher(23));
        }
    }

    /**
     * The App argument is not kept, so this builds the same provider as the one-argument
     * constructor.
     */
    public ProviderFactory(App app, int i) {
        this.kind = i;
    }
}
