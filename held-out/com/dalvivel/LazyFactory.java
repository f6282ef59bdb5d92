package com.dalvivel;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import com.B5.h;
import com.B5.i;
import com.Ea.H;
import com.Ea.j;
import com.Ea.v;
import com.Hc.I;
import com.Hc.J;
import com.Hc.s;
import com.Ua.k;
import com.V4.e;
import com.milanix.novel.comic.data.CommentReply;
import com.milanix.novel.user.R;
import com.bb.t;
import com.c.data.TaskItem;
import com.welbeno.ComicModule;
import com.comicdb.DbLock;
import com.zenlavia.Logger;
import com.zenlavia.StatisticsReporter;
import com.belvalix.lib.comic.db.ComicDb;
import com.tencent.mmkv.MMKV;
import com.viewclick.ViewClickUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * Returns the object chosen by factoryId on each invoke. Any id not listed, including negatives,
 * falls to the default branch.
 */
public final class LazyFactory implements com.Ta.a {
    public final int factoryId;

    public LazyFactory(int factoryId) {
        this.factoryId = factoryId;
    }

    @Override
    public final Object invoke() {
        Object result = null;
        switch (this.factoryId) {
            case 0: {
                DbLock lock = ComicDb.LOCK;
                Context context = ComicModule.comicApp;
                if (context != null) {
                    ComicDb createInstance = ComicDb.instance;
                    if (createInstance == null) {
                        synchronized (lock) {
                            // Uses the application context so the database does not hold on to a
                            // shorter-lived context. ComicModule.comicApp must already be set, or
                            // this throws.
                            Context applicationContext = context.getApplicationContext();
                            k.d("getApplicationContext(...)", applicationContext);
                            createInstance = (ComicDb) com.L7.a.k(applicationContext, ComicDb.class, "comicDb").a();
                            ComicDb.instance = createInstance;
                        }
                    }
                    // Returns the stored ComicDb.instance when one exists, without taking the
                    // lock.
                    return createInstance;
                }
                k.i("comicApp");
                throw null;
            }
            case 1: {
                v comicDbLazy = ViewUtils.comicDbLazy;
                return H.a;
            }
            case 2: {
                int flags = com.milanix.novel.comic.ui.comment.CommentItemView.DEFAULT_FLAGS;
                return new com.T4.c(new e(CommentReply.class, com.milanix.novel.comic.ui.comment.CommentReplySubView.class, new com.milanix.novel.comic.ui.comment.CommentItemView.ReplyCallback()));
            }
            case 3:
                return Boolean.TRUE;
            case 4: {
                t[] properties = com.milanix.novel.comic.ui.detail.ComicChaptersActivity.properties;
                return H.a;
            }
            case 5: {
                t[] properties = com.milanix.novel.comic.ui.detail.ComicChaptersActivity.properties;
                // getComicDb ignores which context is passed and returns the single database from
                // comicDbLazy, so these branches share one DAO source.
                return ViewUtils.getComicDb(h.getContext()).dao();
            }
            case 6: {
                int zero = com.milanix.novel.comic.ui.detail.ComicDetailActivity.ZERO;
                com.V4.a[] binders = i.b();
                return new com.T4.b(binders);
            }
            case 7: {
                com.V4.a[] binders = i.b();
                return new com.T4.b(binders);
            }
            case 8: {
                t[] properties = com.milanix.novel.comic.ui.discover.ComicRankingActivity.properties;
                return H.a;
            }
            case 9: {
                int state = com.milanix.novel.comic.ui.discover.ComicSearchActivity.INITIAL_STATE;
                com.V4.a[] binders = i.b();
                return new com.T4.b(binders);
            }
            case 10: {
                int state = com.milanix.novel.comic.ui.discover.ComicSearchActivity.INITIAL_STATE;
                return ViewUtils.getComicDb(h.getContext()).dao();
            }
            case 11:
                return MMKV.u("comic");
            case 12: {
                t[] properties = com.fragments.ComicSubCateFragment.properties;
                return MMKV.j();
            }
            case 13: {
                int id = com.fragments.ComicSubpageFragment.DEFAULT_ID;
                return MMKV.j();
            }
            case 14: {
                int id = com.fragments.ComicSubpageFragment.DEFAULT_ID;
                com.V4.a[] binders = i.b();
                return new com.T4.b(binders);
            }
            case 15: {
                int flags = com.milanix.novel.comic.ui.read.ComicEndActivity.DEFAULT_FLAGS;
                com.V4.a[] binders = i.b();
                return new com.T4.b(binders);
            }
            case 16: {
                int flags = com.milanix.novel.comic.ui.read.ComicEndActivity.DEFAULT_FLAGS;
                return ViewUtils.getComicDb(h.getContext()).dao();
            }
            case 17: {
                t[] properties = com.milanix.novel.comic.ui.read.ComicReportActivity.properties;
                return H.a;
            }
            case 18:
                return MMKV.j();
            case 19: {
                com.V4.a[] binders = i.b();
                return new com.T4.b(binders);
            }
            case 20: {
                com.V4.a[] binders = i.b();
                return new com.T4.b(binders);
            }
            case 21: {
                t[] properties = com.milanix.novel.main.ui.HistoryActivity.properties;
                return H.a;
            }
            case 22: {
                t[] properties = com.milanix.novel.main.ui.MainActivity.properties;
                com.iget.datareporter.DataReporter reporter = StatisticsReporter.dataReporter;
                // The reporter may not exist yet, and then the wake call is skipped.
                if (reporter != null) {
                    reporter.reaWaken();
                }
                return H.a;
            }
            case 23: {
                t[] properties = com.milanix.novel.main.ui.SplashActivity.properties;
                I builder = new I();
                s customSetting = Logger.customSetting;
                // When Logger.customSetting is null, s.d_2 is used instead.
                if (customSetting == null) {
                    customSetting = s.d_2;
                }
                builder.a(customSetting);
                ViewClickUtils.configure(builder);
                // The two interceptors are appended after ViewClickUtils.configure has run, so
                // they follow any it added, in the order 0 then 1.
                com.E5.a firstInterceptor = new com.E5.a(0);
                ArrayList interceptors = builder.d;
                interceptors.add(firstInterceptor);
                interceptors.add(new com.E5.a(1));
                return new J(builder);
            }
            case 24:
                try {
                    // Reflective lookup of getThreadSession. Any failure, including the method
                    // being absent on this platform, yields null, so callers must accept a null
                    // Method.
                    Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession");
                    declaredMethod.setAccessible(true);
                    result = declaredMethod;
                } catch (Throwable ignored) {
                }
                return result;
            case 25:
                try {
                    // Looks up beginTransaction(int, SQLiteTransactionListener, int,
                    // CancellationSignal) on the return type of the Method held by com.r2.c.v. A
                    // null at any step or any exception yields null.
                    Method method = (Method) ((j) com.r2.c.v).getValue();
                    if (method != null) {
                        Class<?> returnType = method.getReturnType();
                        if (returnType != null) {
                            result = returnType.getDeclaredMethod("beginTransaction", Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class);
                        }
                    }
                } catch (Throwable ignored) {
                }
                return result;
            case 26: {
                int flags = com.milanix.novel.user.ui.AppCenterActivity.DEFAULT_FLAGS;
                return new com.u4.e();
            }
            case 27: {
                int flags = com.milanix.novel.user.ui.TaskSectionView.DEFAULT_FLAGS;
                return new com.T4.c(new com.V4.c(TaskItem.class, R.layout.item_task, new com.milanix.novel.user.ui.TaskSectionView.TaskCallback(null, 4)));
            }
            case 28:
                return com.A0.a.b;
            default: {
                t[] properties = com.milanix.novel.video.ui.article.ArticleDetailActivity.properties;
                return H.a;
            }
        }
    }
}
