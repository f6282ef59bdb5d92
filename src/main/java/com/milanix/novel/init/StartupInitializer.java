/*
 * Runs one of two startup callbacks chosen by kind, both bound to the application instance. Kind 0
 * reacts to an id change by logging it and, for VIP accounts, prefetching expiry times. Every
 * other kind receives a TaskGraphBuilder and registers the app's startup tasks on it. Each task is
 * given a name and a list of the tasks it depends on. The tasks themselves are InitTask and
 * ProviderFactory instances.
 */
package com.milanix.novel.init;

import com.account.VipStatus;
import com.milanix.novel.app.base.App;
import com.collections.ArrayUtils;
import com.belvelor.ExpiredTimeInit;
import com.helpers.ContextUnwrapper;
import kotlin.Unit;
import com.Ua.Intrinsics;
import com.zenlavia.Logger;
import com.taskgraph.TaskGraphBuilder;

public final class StartupInitializer implements kotlin.jvm.functions.Function1<Object, Object> {
    public final int kind;
    public final App app;

    public StartupInitializer(App application, int i) {
        this.kind = i;
        this.app = application;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        App application = this.app;
        switch (this.kind) {
            case 0: {
                // Kind 0 expects the new id as a String, and any other argument type throws
                // ClassCastException.
                String str = (String) obj;
                int marker = App.initMarker;
                Logger.log("testMe onIdChanged app " + str);
                // Expiry times are prefetched only for VIP users; other users get just the log
                // line.
                if (VipStatus.INSTANCE.isVip()) {
                    ExpiredTimeInit.prefetchExpiredTimes(application);
                }
                return unit;
            }
            default: {
                TaskGraphBuilder builder = (TaskGraphBuilder) obj;
                int marker = App.initMarker;
                Intrinsics.e("$this$launch", builder);
                // A task with no dependency list passes null. The trailing integer is passed to
                // addTask as given.
                TaskGraphBuilder.addTask(builder, "", null, new InitTask(application, 7), 126);
                TaskGraphBuilder.addTask(builder, "user", null, new InitTask(application, 0), 126);
                TaskGraphBuilder.addTask(builder, "env", null, new InitTask(application, 1), 126);
                TaskGraphBuilder.addTask(builder, "http", null, new InitTask(application, 2), 126);
                TaskGraphBuilder.addTask(builder, "device", null, new InitTask(application, 3), 126);
                TaskGraphBuilder.addTask(builder, "network", null, new InitTask(application, 4), 118);
                TaskGraphBuilder.addTask(builder, "mods", null, new ProviderFactory(0), 118);
                // Book, comic and log setup list http as a dependency, and log also lists user, so
                // the graph has to order them after those tasks.
                TaskGraphBuilder.addTask(builder, "book", ContextUnwrapper.listOf("http"), new InitTask(application, 5), 54);
                TaskGraphBuilder.addTask(builder, "img", null, new InitTask(application, 6), 118);
                TaskGraphBuilder.addTask(builder, "video", null, new ProviderFactory(application, 1), 118);
                TaskGraphBuilder.addTask(builder, "", null, new InitTask(application, 8), 118);
                TaskGraphBuilder.addTask(builder, "router", null, new InitTask(application, 9), 118);
                TaskGraphBuilder.addTask(builder, "log", ArrayUtils.toList(new String[]{"http", "user"}), new InitTask(application, 10), 54);
                TaskGraphBuilder.addTask(builder, "widget", null, new ProviderFactory(application, 3), 118);
                TaskGraphBuilder.addTask(builder, "comic", ContextUnwrapper.listOf("http"), new InitTask(application, 11), 54);
                // The marketing task, provider kind 4, lists http, device and user as
                // dependencies, and it may call the marketing API for logged-in users.
                TaskGraphBuilder.addTask(builder, "", ArrayUtils.toList(new String[]{"http", "device", "user"}), new ProviderFactory(application, 4), 54);
                return unit;
            }
        }
    }
}
