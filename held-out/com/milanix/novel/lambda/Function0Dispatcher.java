package com.milanix.novel.lambda;

import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.Bc.j;
import com.Bc.o;
import com.Dc.Z;
import com.Dc.z;
import com.Ea.H;
import com.S1.F;
import com.Ua.E;
import com.Ua.k;
import com.account.VipStatus;
import com.ad.AdStartListener;
import com.appcenter.AppCenterBinding;
import com.milanix.novel.book.ui.reader.view.AutoReadingView;
import com.milanix.novel.book.ui.reader.view.MenuView;
import com.milanix.novel.book.ui.reader.view.SetThemView;
import com.milanix.novel.main.ui.HistoryActivity;
import com.milanix.novel.user.R;
import com.milanix.novel.user.ui.AppCenterActivity;
import com.milanix.novel.user.ui.BindActivity;
import com.milanix.novel.user.ui.VipActivity;
import com.milanix.novel.video.ui.detail.MovieDetailActivity;
import com.milanix.novel.video.ui.detail.VideoFullActivity;
import com.milanix.novel.video.widget.component.XuAdStartView;
import com.bb.t;
import com.bookchapter.ChapterRepository;
import com.bookdb.BookQuery;
import com.bookdb.NovelChapterDao;
import com.comicchapter.ComicChapterRepository;
import com.comicdb.ComicChapterDao;
import com.video.binding.CodeInputBinding;
import com.video.binding.CommentDialogBinding;
import com.video.binding.GoldPriceBinding;
import com.video.binding.PayTaskBinding;
import com.video.binding.SubmitCountBinding;
import com.video.binding.VipPayBinding;
import com.dialog.CodeInputDialog;
import com.dialog.CommentDialog;
import com.dialog.GoldPriceDialog;
import com.dialog.MessageDialog;
import com.dialog.PayTaskDialog;
import com.dialog.SubmitCountDialog;
import com.dialog.VipPayDialog;
import com.download.DownloadFile;
import com.download.DownloadProgress;
import com.history.HistoryViewModel;
import com.home.ContentFragment;
import com.pc.t0;
import com.belvalix.lib.comic.ui.ComicContainerView;
import com.ui.ContentOverlay;
import com.ui.StateViewBuilder;
import com.zenlavia.Logger;
import com.v0.u;
import com.video.AdFinishCallback;
import com.video.PlayLinePopup;
import com.y0.V;
import com.y0.x;

import java.util.Arrays;

/**
 * Runs one of the app's no-argument lambdas, chosen by {@link #caseIndex}, on {@link #receiver}.
 */
public final class Function0Dispatcher implements com.Ta.a {
    /**
     * Selects the branch in invoke. Any value outside 0–28 falls to the default branch, which
     * expects a ContentFragment.
     */
    public final int caseIndex;
    /**
     * Its required type depends on caseIndex. A mismatched pair only fails, with
     * ClassCastException, when invoke runs.
     */
    public final Object receiver;

    public Function0Dispatcher(Object obj, int caseIndex) {
        this.caseIndex = caseIndex;
        this.receiver = obj;
    }

    @Override // com.Ta.a
    public final Object invoke() {
        // Branches that only have side effects return this shared unit value.
        H unit = H.a;
        Object obj = this.receiver;
        switch (this.caseIndex) {
            case 0:
                j jVar = (j) obj;
                return Z.e(jVar, jVar.k_2);
            case 1:
                t[] properties = VideoFullActivity.delegatedProperties;
                VideoFullActivity videoFullActivity = (VideoFullActivity) obj;
                // Case 4 of Function1Dispatcher switches the activity's play line when the popup
                // reports a choice.
                Function1Dispatcher function1Dispatcher = new Function1Dispatcher(videoFullActivity, 4);
                return new PlayLinePopup(videoFullActivity, function1Dispatcher);
            case 2:
                // The descriptor has no element descriptors. Its builder step is
                // Function1Dispatcher case 5, which copies z's b field into the builder.
                return com.L7.a.f("kotlin.Unit", o.j, new StructureDescriptor[0], new Function1Dispatcher((z) obj, 5));
            case 3:
                return E.e((Object[]) obj);
            case 4:
                ChapterRepository oVar = (ChapterRepository) obj;
                // The query names the "novel_chapter" table and is keyed by this repository's
                // bookId.
                return V.d(((NovelChapterDao) oVar.daoLazy.getValue()).db.e().b(new String[]{"novel_chapter"}, new BookQuery(oVar.bookId, 1)));
            case 5:
                int i = XuAdStartView.initFlag;
                Logger.log("ad onFinish");
                XuAdStartView xuAdStartView = (XuAdStartView) obj;
                // A non-null listener must be an AdFinishCallback, or the cast throws
                // ClassCastException.
                AdStartListener listener = xuAdStartView.adListener;
                if (listener != null) {
                    Logger.log("ad end");
                    int i2 = MovieDetailActivity.initFlag;
                    ((AdFinishCallback) listener).activity.onAdFinished();
                }
                // The view is hidden whether or not a listener was set. 8 is View.GONE.
                Logger.log("ad hide");
                xuAdStartView.setVisibility(8);
                t0 job = xuAdStartView.countdownJob;
                if (job != null) {
                    job.a(null);
                }
                // The field is cleared after the call, so a repeated finish skips the job.
                xuAdStartView.countdownJob = null;
                return unit;
            case 6:
                Object newInstance;
                try {
                    // This needs an accessible no-argument constructor. The two reflection
                    // exceptions are rethrown unchanged and unwrapped.
                    newInstance = ((Class) obj).newInstance();
                } catch (InstantiationException | IllegalAccessException e) {
                    throw sneakyThrow(e);
                }
                k.d("newInstance(...)", newInstance);
                return (u) newInstance;
            case 7:
                View view = ((CommentDialog) obj).contentView;
                // contentView must already be set before this binding is requested. The same
                // applies to the five dialog cases that follow.
                k.b(view);
                return CommentDialogBinding.bind(view);
            case 8:
                View view2 = ((VipPayDialog) obj).contentView;
                k.b(view2);
                return VipPayBinding.bind(view2);
            case 9:
                View view3 = ((PayTaskDialog) obj).contentView;
                k.b(view3);
                return PayTaskBinding.bind(view3);
            case 10:
                View view4 = ((GoldPriceDialog) obj).contentView;
                k.b(view4);
                return GoldPriceBinding.bind(view4);
            case 11:
                View view5 = ((SubmitCountDialog) obj).contentView;
                k.b(view5);
                return SubmitCountBinding.bind(view5);
            case 12:
                View view6 = ((CodeInputDialog) obj).contentView;
                k.b(view6);
                return CodeInputBinding.bind(view6);
            case 13:
                ViewGroup viewGroup = (FrameLayout) ((ContentOverlay) obj).activity.findViewById(android.R.id.content);
                // A transition is installed only when none exists, so an existing one is kept.
                // Type 2 (APPEARING) fades alpha from 0 to 1, and type 3 (DISAPPEARING) fades it
                // from 1 to 0. The null target is filled in per child view.
                if (viewGroup.getLayoutTransition() == null) {
                    LayoutTransition layoutTransition = new LayoutTransition();
                    layoutTransition.setAnimator(2, ObjectAnimator.ofFloat(null, View.ALPHA, 0.0f, 1.0f));
                    layoutTransition.setAnimator(3, ObjectAnimator.ofFloat(null, View.ALPHA, 1.0f, 0.0f));
                    viewGroup.setLayoutTransition(layoutTransition);
                }
                return viewGroup;
            case 14:
                int i5 = AutoReadingView.initFlag;
                ((AutoReadingView) obj).setVisibility(8);
                return unit;
            case 15:
                MenuView.hideMenu((MenuView) obj);
                return unit;
            case 16:
                return SetThemView.createThemeControl((SetThemView) obj);
            case 17:
                DownloadFile bVar = (DownloadFile) obj;
                // Returns the size in bytes, or 0L when the file does not exist. A missing file
                // and an empty file both give 0.
                return bVar.getFile().exists() ? bVar.getFile().length() : 0L;
            case 18:
                DownloadProgress eVar = (DownloadProgress) obj;
                // Either view may be absent. Each is made visible (0) only if present, and
                // progress resets to 0 regardless.
                TextView textView = (TextView) eVar.textRef.get();
                if (textView != null) {
                    textView.setVisibility(0);
                }
                ProgressBar progressBar = (ProgressBar) eVar.progressRef.get();
                if (progressBar != null) {
                    progressBar.setVisibility(0);
                }
                eVar.setProgress(0.0f);
                return unit;
            case 19:
                ComicContainerView.hideMenu((ComicContainerView) obj);
                return unit;
            case 20:
                ComicChapterRepository nVar = (ComicChapterRepository) obj;
                // Mirrors case 4, but uses the "comic_chapter" table keyed by comicId.
                return V.d(((ComicChapterDao) nVar.daoLazy.getValue()).db.e().b(new String[]{"comic_chapter"}, new BookQuery(nVar.comicId, 10)));
            case 21:
                // SQLite treats the path ":memory:" as an in-memory database, so nothing is
                // written to disk.
                return ((F) obj).open(":memory:");
            case 22:
                // Returns the receiver unchanged.
                return obj;
            case 23:
                x owner = (com.n2.e) obj;
                owner.g().a(new com.n2.b(owner, 0));
                return unit;
            case 24:
                t[] properties2 = HistoryActivity.delegatedProperties;
                HistoryActivity historyActivity = (HistoryActivity) obj;
                ((HistoryViewModel) historyActivity.viewModelLazy.getValue()).typeData.l(historyActivity.currentType);
                return unit;
            case 25:
                com.r2.i iVar = (com.r2.i) obj;
                String str = iVar.u;
                com.j1.g gVar2 = new com.j1.g(13);
                gVar2.u = null;
                SQLiteOpenHelper helper = new com.r2.h(iVar.c, str, gVar2, iVar.v);
                // The write-ahead-logging choice comes from iVar.x and is applied before the
                // helper is returned.
                helper.setWriteAheadLoggingEnabled(iVar.x);
                return helper;
            case 26:
                int i3 = AppCenterActivity.initFlag;
                return new StateViewBuilder().wrap(((AppCenterBinding) ((AppCenterActivity) obj).bindingLazy.getValue()).contentLayout);
            case 27:
                int i4 = BindActivity.initFlag;
                ((BindActivity) obj).getBinding().submitButton.setEnabled(true);
                return unit;
            case 28:
                VipActivity vipActivity = (VipActivity) obj;
                if (vipActivity.needShowPayDialog) {
                    // The flag is cleared before the dialog is built, so one request shows the
                    // dialog at most once.
                    vipActivity.needShowPayDialog = false;
                    // Tab 0 formats the current VIP type name. Any other tab formats the view
                    // model's goldAmount.
                    String message = vipActivity.getBinding().tabLayout.getSelectedTabPosition() == 0 ? String.format(Logger.getString(vipActivity, R.string.user_vip_pay_dialog_txt), Arrays.copyOf(new Object[]{VipStatus.INSTANCE.getVip().getTypeName()}, 1)) : String.format(Logger.getString(vipActivity, R.string.user_vip_pay_dialog_gold), Arrays.copyOf(new Object[]{vipActivity.getViewModel().goldAmount}, 1));
                    new MessageDialog(vipActivity, vipActivity.getString(R.string.user_vip_pay_dialog_title), message, null, null, 248).show();
                }
                return unit;
            default:
                // Reached for every caseIndex above 28, or below 0.
                return new StateViewBuilder().wrap(((ContentFragment) obj).getBinding().contentLayout);
        }
    }

    /** Rethrows a checked exception unchanged without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at run time, so the original checked exception propagates unchanged.
        // The RuntimeException return type lets callers write "throw".
        throw (T) thrown;
    }
}
