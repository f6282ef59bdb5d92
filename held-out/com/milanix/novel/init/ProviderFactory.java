package com.milanix.novel.init;

import android.app.Application;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;

import com.adapters.BinderAdapter;
import com.adapters.ServiceAdapter;
import com.apicall.ApiCall;
import com.appcore.ActivityTracker;
import com.appcore.DeviceContext;
import com.appcore.DevicePrefs;
import com.appcore.FeatureFlags;
import com.appcore.ServiceHub;
import com.appcore.VipStatus;
import com.appctx.AppContext;
import com.milanix.novel.app.base.App;
import com.milanix.novel.book.ui.reader.db.BookDb;
import com.milanix.novel.video.data.MovieCommentReply;
import com.milanix.novel.video.ui.comment.CommentItemView;
import com.milanix.novel.video.ui.comment.CommentReplySubView;
import com.milanix.novel.video.ui.detail.MovieDetailActivity;
import com.milanix.novel.video.ui.detail.MovieReportActivity;
import com.milanix.novel.video.ui.detail.VideoReportActivity;
import com.async.WorkScope;
import com.base.CommonUtils;
import com.binders.ViewBinderSpec;
import com.bookdata.BookDao;
import com.bookdata.BookRepository;
import com.bookdb.BookDbProvider;
import com.bookpages.BookHistoryPage;
import com.bookpages.BookShelfPage;
import com.c.data.Gender;
import com.c.http.BooleanAdapter;
import com.c.marketing.base.AdPlaceInfo;
import com.c.marketing.base.AppMarketingInfo;
import com.c.ui.state.SimpleStateView;
import com.collections.ArrayUtils;
import com.collections.MapUtils;
import com.welbeno.ComicFragment;
import com.T9.ActionHandler;
import com.comicdata.ComicDao;
import com.comicdata.ComicRecordDao;
import com.dalvivel.ViewUtils;
import com.comicpages.ComicHistoryPage;
import com.comicpages.ComicShelfPage;
import com.contentjson.ContentAdapterFactory;
import com.converter.JsonConverterFactory;
import com.dbtasks.DbCallback;
import com.di.ObjectRegistry;
import com.functions.ProviderFunction;
import com.helpers.ContextUnwrapper;
import com.zenvaren.HomeFragment;
import com.httpclient.ClientBuilder;
import com.httpclient.HttpClient;
import com.httpclient.NetworkHook;
import com.httputil.Durations;
import com.interceptors.AppInterceptor;
import com.json.JsonAdapters;
import com.jsonadapters.DefaultValueAdapter;
import com.jsonbuilder.JsonMapperBuilder;
import com.jsonlib.JsonMapper;
import com.jsonlib.StandardFactory;
import com.ktbase.Lazy;
import com.ktbase.Pair;
import com.ktbase.Unit;
import com.ktjvm.Intrinsics;
import com.zenlavia.Logger;
import com.logging.StringPreference;
import com.marketing.MarketingStore;
import com.marketingapi.MarketingApi;
import com.mediajson.MediaAdapterFactory;
import com.mine.MineFragment;
import com.moviepages.MovieHistoryPage;
import com.moviepages.MovieShelfPage;
import com.moviepages.VideoShelfPage;
import com.netbuild.ClickListener;
import com.netconfig.NetworkSettings;
import com.novelreader.app.R;
import com.pages.PageRegistry;
import com.pkginfo.PackageHelper;
import com.player.AppPlayerFactory;
import com.readerjson.ReaderAdapterFactory;
import com.belvalix.lib.comic.db.ComicDb;
import com.reflection.ItemArray;
import com.refresh.AppHeaderCreator;
import com.request.RequestUtils;
import com.roomutil.DbRunner;
import com.routing.TabRegistry;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.services.ServiceLocator;
import com.shelf.ShelfFragment;
import com.stateview.StateViewConfig;
import com.tencent.mmkv.MMKV;
import com.text.CharsetHolder;
import com.text.StringUtils;
import com.videotab.MovieFragment;
import com.videotab.VideoFragment;
import com.viewutils.ViewClickUtils;

import j$.util.Objects;

import java.net.Proxy;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import xyz.doikki.videoplayer.player.VideoViewConfig;
import xyz.doikki.videoplayer.player.VideoViewManager;

public final class ProviderFactory implements ProviderFunction {
    public final int kind;

    public ProviderFactory(int i) {
        this.kind = i;
    }

    @Override // com.functions.ProviderFunction
    public final Object invoke() {
        String str = "";
        NetworkHook defaultHook = NetworkHook.DEFAULT;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                int marker = App.initMarker;
                LinkedHashMap tabs = TabRegistry.tabs;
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
                VideoViewManager.setConfig(VideoViewConfig.newBuilder().setLogEnabled(false).setPlayerFactory(new AppPlayerFactory(0)).build());
                return unit;
            }
            case 2: {
                int marker = App.initMarker;
                BookDb bookDb = BookDbProvider.get(ActivityTracker.getContext());
                BookDao bookDao = bookDb.bookDao();
                DbRunner.execute(bookDao.database, new DbCallback(19));
                BookRepository bookRepository = bookDb.bookRepository();
                DbRunner.execute(bookRepository.database, new DbCallback(13));
                ComicDb comicDb = ViewUtils.getComicDb(ActivityTracker.getContext());
                ComicDao comicDao = comicDb.comicDao();
                DbRunner.execute(comicDao.database, new ActionHandler(0));
                ComicRecordDao comicRecordDao = comicDb.comicRecordDao();
                DbRunner.execute(comicRecordDao.database, new DbCallback(29));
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
                Logger.pendingTask = new ProviderFactory(2);
                return unit;
            }
            case 4: {
                int marker = App.initMarker;
                Lazy lazy = MarketingStore.mmkv;
                Logger.log("Marketing init");
                String json = ((MMKV) MarketingStore.mmkv.getValue()).g("appMarketing");
                AppMarketingInfo appMarketingInfo = json == null ? null : (AppMarketingInfo) JsonAdapters.adapterFor(AppMarketingInfo.class).fromJson(json);
                if (appMarketingInfo != null) {
                    for (AdPlaceInfo adPlaceInfo : appMarketingInfo.getData()) {
                        MarketingStore.adPlaces.put(adPlaceInfo.getId(), adPlaceInfo);
                    }
                }
                if (!StringUtils.isBlank(VipStatus.getUserId())) {
                    ApiCall<AppMarketingInfo> call = ((MarketingApi) ServiceLocator.get(MarketingApi.class)).fetchMarketing();
                    RequestUtils.enqueue(call, WorkScope.DEFAULT, new CallbackDispatcher(9));
                }
                return unit;
            }
            case 5: {
                JsonMapperBuilder builder = new JsonMapperBuilder();
                new DefaultValueAdapter(null, false);
                builder.add(Gender.class, new DefaultValueAdapter(Gender.Unknown, true));
                builder.add(Boolean.TYPE, new BooleanAdapter());
                builder.addFactory(new StandardFactory(6));
                builder.addFactory(ReaderAdapterFactory.INSTANCE);
                builder.addFactory(MediaAdapterFactory.INSTANCE);
                builder.addFactory(ContentAdapterFactory.INSTANCE);
                return new JsonMapper(builder);
            }
            case 6: {
                ClickListener clickListener = new ClickListener(22);
                String name = HttpClient.class.getName();
                ObjectRegistry registry = ObjectRegistry.INSTANCE;
                HttpClient client = (HttpClient) registry.get(HttpClient.class, name);
                Objects.requireNonNull(client, "client == null");
                clickListener.client = client;
                clickListener.prepare();
                JsonMapper mapper = (JsonMapper) registry.get(JsonMapper.class, JsonMapper.class.getName());
                if (mapper != null) {
                    ((ArrayList) clickListener.converterFactories).add(new JsonConverterFactory(mapper, true));
                    return clickListener.build();
                }
                throw new NullPointerException("moshi == null");
            }
            case 7: {
                ClickListener clickListener2 = new ClickListener(22);
                ObjectRegistry registry = ObjectRegistry.INSTANCE;
                HttpClient client2 = (HttpClient) registry.get(HttpClient.class, "api");
                Objects.requireNonNull(client2, "client == null");
                clickListener2.client = client2;
                clickListener2.prepare();
                JsonMapper mapper2 = (JsonMapper) registry.get(JsonMapper.class, JsonMapper.class.getName());
                if (mapper2 != null) {
                    ((ArrayList) clickListener2.converterFactories).add(new JsonConverterFactory(mapper2, true));
                    return clickListener2.build();
                }
                throw new NullPointerException("moshi == null");
            }
            case 8: {
                ClientBuilder builder = new ClientBuilder();
                NetworkHook hook = Logger.networkHook;
                builder.networkHook(hook != null ? hook : defaultHook);
                AppInterceptor interceptor = new AppInterceptor(0);
                ArrayList list = builder.interceptors;
                list.add(interceptor);
                list.add(new AppInterceptor(1));
                return new HttpClient(builder);
            }
            case 9: {
                int marker = CommentItemView.initMarker;
                return new BinderAdapter(new ViewBinderSpec(MovieCommentReply.class, CommentReplySubView.class, new CommentItemView.ReplyBinder()));
            }
            case 10:
                return MMKV.j();
            case 11:
                return !FeatureFlags.current.isOn();
            case 12: {
                Application application = DeviceContext.application;
                return "";
            }
            case 13: {
                Pair brand = new Pair("brand", Build.MANUFACTURER);
                Pair model = new Pair("model", Build.MODEL);
                Pair type = new Pair("type", "phone");
                Pair resolutionX = new Pair("resolutionX", String.valueOf(Resources.getSystem().getDisplayMetrics().widthPixels));
                Pair resolutionY = new Pair("resolutionY", String.valueOf(Resources.getSystem().getDisplayMetrics().heightPixels));
                Pair orientation = new Pair("orientation", String.valueOf(Resources.getSystem().getConfiguration().orientation));
                Pair osName = new Pair("osName", "android");
                Pair osVersion = new Pair("osVersion", Build.VERSION.RELEASE);
                Pair osLevel = new Pair("osLevel", String.valueOf(Build.VERSION.SDK_INT));
                String[] strArr = Build.SUPPORTED_ABIS;
                Intrinsics.d("SUPPORTED_ABIS", strArr);
                Pair abis = new Pair("", ArrayUtils.joinToString(strArr, ",", null, null, null, 62));
                Application application = DeviceContext.application;
                if (application == null) {
                    Intrinsics.i("application");
                    throw null;
                }
                String string = Settings.Secure.getString(application.getContentResolver(), "android_id");
                Pair androidId = new Pair("androidId", string != null ? string : str);
                DevicePrefs prefs = DevicePrefs.INSTANCE;
                ItemArray[] properties = DevicePrefs.delegatedProperties;
                StringPreference uuidPreference = DevicePrefs.uuidPreference;
                String uuid = (String) uuidPreference.getValue(prefs, properties[1]);
                if (StringUtils.isBlank(uuid)) {
                    uuid = UUID.randomUUID().toString();
                    Intrinsics.d("toString(...)", uuid);
                    uuidPreference.setValue(prefs, properties[1], uuid);
                }
                Pair uuidPair = new Pair("uuid", uuid);
                String gaid = (String) DeviceContext.advertisingId.getValue();
                Map map = MapUtils.mapOf(brand, model, type, resolutionX, resolutionY, orientation, osName, osVersion, osLevel, abis, androidId, uuidPair, new Pair("gaid", gaid));
                String deviceJson = new JSONObject(map).toString();
                Intrinsics.d("toString(...)", deviceJson);
                byte[] bytes = deviceJson.getBytes(CharsetHolder.DEFAULT);
                Intrinsics.d("getBytes(...)", bytes);
                return Base64.encodeToString(bytes, 2);
            }
            case 14:
                return MMKV.u("device");
            case 15: {
                int marker = ActivityTracker.initMarker;
                return "";
            }
            case 16:
                return ActivityTracker.getContext().getPackageName();
            case 17:
                return ViewClickUtils.getVersionName(ActivityTracker.getContext());
            case 18:
                return ActivityTracker.getContext().getPackageName() + '/' + ViewClickUtils.getVersionName(ActivityTracker.getContext()) + ' ' + System.getProperty("http.agent");
            case 19:
                return AppContext.get().getPackageName();
            case 20:
                return PackageHelper.getVersionName(AppContext.get());
            case 21:
                return AppContext.get().getPackageName() + '/' + PackageHelper.getVersionName(AppContext.get()) + "/0.1.2 " + System.getProperty("http.agent");
            case 22: {
                int marker = MovieDetailActivity.initMarker;
                return unit;
            }
            case 23:
                return new ServiceAdapter(ServiceHub.getService());
            case 24: {
                ItemArray[] properties = MovieReportActivity.delegatedProperties;
                return unit;
            }
            case 25: {
                ItemArray[] properties = VideoReportActivity.delegatedProperties;
                return unit;
            }
            case 26: {
                ClientBuilder builder = new ClientBuilder();
                Application application2 = AppContext.application;
                builder.proxy(Proxy.NO_PROXY);
                NetworkHook hook = NetworkSettings.networkHook;
                builder.networkHook(hook != null ? hook : defaultHook);
                Intrinsics.e("unit", TimeUnit.SECONDS);
                builder.connectTimeout = Durations.checkDuration(2L);
                builder.readTimeout = Durations.checkDuration(2L);
                builder.writeTimeout = Durations.checkDuration(2L);
                builder.retryOnFailure = false;
                ContextUnwrapper.configure(builder);
                return new HttpClient(builder);
            }
            case 27: {
                ClientBuilder builder = new ClientBuilder();
                Application application3 = AppContext.application;
                builder.proxy(Proxy.NO_PROXY);
                NetworkHook hook = NetworkSettings.networkHook;
                builder.networkHook(hook != null ? hook : defaultHook);
                Intrinsics.e("unit", TimeUnit.SECONDS);
                builder.connectTimeout = Durations.checkDuration(2L);
                builder.readTimeout = Durations.checkDuration(2L);
                builder.writeTimeout = Durations.checkDuration(2L);
                builder.retryOnFailure = false;
                ContextUnwrapper.configure(builder);
                return new HttpClient(builder);
            }
            default:
                return CommonUtils.createLazy(new CallbackDispatcher(23));
        }
    }

    public ProviderFactory(App app, int i) {
        this.kind = i;
    }
}
