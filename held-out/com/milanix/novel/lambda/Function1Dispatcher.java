package com.milanix.novel.lambda;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.Bc.a;
import com.Bc.j;
import com.Dc.b0;
import com.Dc.p0;
import com.Dc.z;
import com.Ea.H;
import com.Ga.w;
import com.Ta.b;
import com.Ua.k;
import com.milanix.novel.book.ui.detail.BookDetailActivity;
import com.milanix.novel.book.ui.detail.BookDetailView;
import com.milanix.novel.book.ui.discover.BookCategoryActivity;
import com.milanix.novel.book.ui.discover.BookListAuthorActivity;
import com.milanix.novel.book.ui.discover.BookListBlockActivity;
import com.milanix.novel.book.ui.discover.BookListGeneralActivity;
import com.milanix.novel.video.R;
import com.milanix.novel.video.data.VideoPlayLineItem;
import com.milanix.novel.video.ui.detail.VideoFullActivity;
import com.milanix.novel.video.ui.discover.MovieCategoryActivity;
import com.milanix.novel.video.ui.discover.MovieListGeneralActivity;
import com.milanix.novel.video.widget.component.XuAdPauseView;
import com.milanix.novel.video.widget.component.XuVipTipView;
import com.b.widget.CenteredTitleBar;
import com.bb.t;
import com.bookchapter.ChapterViewModel;
import com.bookdetail.BookDetailBinding;
import com.bookdetail.BookDetailViewBinding;
import com.c.data.LineItem;
import com.c.ui.arch.XuArchActivity;
import com.dialog.MessageDialog;
import com.dialog.NoticeDialog;
import com.dialog.PayTaskDialog;
import com.dialog.TipDialog;
import com.line.LineListFragment;
import com.navigation.Navigator;
import com.pc.F;
import com.fendarel.Router;
import com.zenlavia.Logger;
import com.video.VideoHintDialog;
import com.video.VideoInfoDialog;
import com.movie.detail.callbacks.VideoLineDialog;
import com.video.VipTipAction;
import com.videolist.VideoListFragment;
import com.videolist.VideoPageFragment;
import com.videolist.VideoPageTask;
import com.y0.V;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.player.BaseVideoView;

/**
 * Runs one of the app's single-argument lambdas, chosen by {@link #caseIndex}, on {@link #receiver}.
 */
public final class Function1Dispatcher implements b {
    /**
     * Selects the branch in invoke. Any value outside 0–28 falls to the default branch, which
     * expects a MessageDialog.
     */
    public final int caseIndex;
    /**
     * Its required type depends on caseIndex. A mismatch throws ClassCastException only when
     * invoke runs.
     */
    public final Object receiver;

    public Function1Dispatcher(Object obj, int caseIndex) {
        this.caseIndex = caseIndex;
        this.receiver = obj;
    }

    @Override // com.Ta.b
    public final Object invoke(Object obj) {
        H unit = H.a;
        Object obj2 = this.receiver;
        switch (this.caseIndex) {
            case 0:
                int intValue = (Integer) obj;
                j jVar = (j) obj2;
                // f and g are indexed in parallel, so an index outside either array throws. The
                // result reads "name: serialName".
                return jVar.f[intValue] + ": " + jVar.g[intValue].getSerialName();
            case 1:
                k.e("it", (View) obj);
                ((VideoInfoDialog) obj2).dismiss();
                return unit;
            case 2:
                k.e("it", (View) obj);
                ((VideoHintDialog) obj2).dismiss();
                return unit;
            case 3:
                k.e("it", (View) obj);
                ((VideoLineDialog) obj2).dismiss();
                return unit;
            case 4:
                VideoPlayLineItem videoPlayLineItem = (VideoPlayLineItem) obj;
                t[] properties = VideoFullActivity.delegatedProperties;
                k.e("playLine", videoPlayLineItem);
                VideoFullActivity videoFullActivity = (VideoFullActivity) obj2;
                videoFullActivity.currentLineId = videoPlayLineItem.getLineId();
                // Starts from the stored position, read through delegated property 4. Once
                // playback has passed 1000 ms, the current position wins instead. For example,
                // 5300 ms played resumes at 5300, while 800 ms played keeps the stored value.
                int intValue2 = ((Number) videoFullActivity.startPositionDelegate.getValue(videoFullActivity, VideoFullActivity.delegatedProperties[4])).intValue();
                BaseVideoView baseVideoView = videoFullActivity.mVideoView;
                // This first read tolerates a null mVideoView. Each later read throws if the field
                // is null.
                if (baseVideoView != null && baseVideoView.getCurrentPosition() > 1000) {
                    BaseVideoView baseVideoView2 = videoFullActivity.mVideoView;
                    if (baseVideoView2 == null) {
                        k.i("mVideoView");
                        throw null;
                    }
                    intValue2 = (int) baseVideoView2.getCurrentPosition();
                }
                BaseVideoView baseVideoView3 = videoFullActivity.mVideoView;
                if (baseVideoView3 == null) {
                    k.i("mVideoView");
                    throw null;
                }
                // The URL must be set before the skip position. The skip applies only when the
                // position is above 0, and playback starts last.
                baseVideoView3.setUrl(videoPlayLineItem.getUrl());
                if (intValue2 > 0) {
                    BaseVideoView baseVideoView4 = videoFullActivity.mVideoView;
                    if (baseVideoView4 == null) {
                        k.i("mVideoView");
                        throw null;
                    }
                    baseVideoView4.skipPositionWhenPlay(intValue2);
                }
                BaseVideoView baseVideoView5 = videoFullActivity.mVideoView;
                if (baseVideoView5 == null) {
                    k.i("mVideoView");
                    throw null;
                }
                baseVideoView5.start();
                return unit;
            case 5:
                a aVar = (a) obj;
                k.e("$this$buildSerialDescriptor", aVar);
                w wVar = (w) ((z) obj2).b;
                k.e("<set-?>", wVar);
                aVar.b = wVar;
                return unit;
            case 6:
                int intValue3 = (Integer) obj;
                b0 b0Var = (b0) obj2;
                return b0Var.e[intValue3] + ": " + b0Var.i(intValue3).getSerialName();
            case 7:
                a aVar2 = (a) obj;
                k.e("$this$buildClassSerialDescriptor", aVar2);
                p0 p0Var = (p0) obj2;
                // Three elements are added in a fixed order: first, second, third.
                a.a(aVar2, "first", p0Var.a_3.getDescriptor());
                a.a(aVar2, "second", p0Var.b.getDescriptor());
                a.a(aVar2, "third", p0Var.c.getDescriptor());
                return unit;
            case 8:
                com.google.android.material.tabs.b bVar = (com.google.android.material.tabs.b) obj;
                t[] properties2 = MovieCategoryActivity.delegatedProperties;
                k.e("it", bVar);
                ((CenteredTitleBar) ((MovieCategoryActivity) obj2).titleBarLazy.getValue()).setTitle(Logger.getString((MovieCategoryActivity) obj2, bVar.e == 0 ? R.string.common_tab_category_movie : R.string.common_tab_tag_movie));
                return unit;
            case 9:
                LineItem lineItem = (LineItem) obj;
                t[] properties3 = MovieListGeneralActivity.delegatedProperties;
                k.e("it", lineItem);
                ((MovieListGeneralActivity) obj2).loadData(true);
                return unit;
            case 10:
                LineItem lineItem2 = (LineItem) obj;
                t[] properties4 = VideoListFragment.delegatedProperties;
                k.e("it", lineItem2);
                ((VideoListFragment) obj2).loadData(true);
                return unit;
            case 11:
                k.e("it", obj);
                VideoPageFragment uVar = (VideoPageFragment) obj2;
                // Posting to the content view defers the task to a later message-loop pass.
                uVar.getContentView().post(new VideoPageTask(uVar, 1));
                return unit;
            case 12:
                // A collection that contains itself is rendered as "(this Collection)" instead of
                // recursing.
                return obj == ((com.Ga.a) obj2) ? "(this Collection)" : String.valueOf(obj);
            case 13:
                com.google.android.material.tabs.b bVar2 = (com.google.android.material.tabs.b) obj;
                t[] properties5 = BookDetailActivity.delegatedProperties;
                k.e("it", bVar2);
                com.A2.e.t(bVar2.e, "OnTabSelected... ");
                int i = bVar2.e;
                BookDetailBinding cVar = (BookDetailBinding) obj2;
                View view = cVar.lytFavor;
                View view2 = cVar.lytComment;
                // Tab 0 shows the favorites layout and hides comments. Any other index does the
                // reverse, so exactly one layout is visible.
                if (i == 0) {
                    k.d("lytComment", view2);
                    view2.setVisibility(8);
                    k.d("lytFavor", view);
                    view.setVisibility(0);
                } else {
                    k.d("lytComment", view2);
                    view2.setVisibility(0);
                    k.d("lytFavor", view);
                    view.setVisibility(8);
                }
                return unit;
            case 14:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                BookDetailViewBinding b1 = ((BookDetailView) obj2).binding;
                View expandView = b1.btnExpand;
                k.d("btnExpand", expandView);
                // The button is made visible on every call. Its selected state mirrors the
                // expanded flag.
                expandView.setVisibility(0);
                b1.btnExpand.setSelected(booleanValue);
                Logger.log("expand---> isExpand = " + booleanValue);
                return unit;
            case 15:
                Boolean bool = (Boolean) obj;
                ChapterViewModel pVar = (ChapterViewModel) obj2;
                // The Boolean is passed through boxed, as received, to UpdateJob.
                F.q(V.h(pVar), null, new ChapterViewModel.UpdateJob(pVar, bool, null), 3);
                return unit;
            case 16:
                com.google.android.material.tabs.b bVar3 = (com.google.android.material.tabs.b) obj;
                t[] properties6 = BookCategoryActivity.delegatedProperties;
                k.e("it", bVar3);
                int i2 = bVar3.e == 0 ? com.milanix.novel.book.R.string.common_tab_category_book : com.milanix.novel.book.R.string.common_tab_tag_book;
                ((CenteredTitleBar) ((BookCategoryActivity) obj2).titleBarLazy.getValue()).setTitle(Logger.getString((BookCategoryActivity) obj2, i2));
                return unit;
            case 17:
                LineItem lineItem3 = (LineItem) obj;
                t[] properties7 = BookListAuthorActivity.delegatedProperties;
                k.e("it", lineItem3);
                ((BookListAuthorActivity) obj2).loadData(true);
                return unit;
            case 18:
                LineItem lineItem4 = (LineItem) obj;
                t[] properties8 = BookListBlockActivity.delegatedProperties;
                k.e("it", lineItem4);
                ((BookListBlockActivity) obj2).loadData(true);
                return unit;
            case 19:
                LineItem lineItem5 = (LineItem) obj;
                t[] properties9 = BookListGeneralActivity.delegatedProperties;
                k.e("it", lineItem5);
                ((BookListGeneralActivity) obj2).loadData(true);
                return unit;
            case 20:
                View view3 = (View) obj;
                int i3 = XuAdPauseView.initFlag;
                k.e("it", view3);
                XuAdPauseView xuAdPauseView = (XuAdPauseView) obj2;
                xuAdPauseView.setVisibility(8);
                ControlWrapper controlWrapper = xuAdPauseView.controlWrapper;
                if (controlWrapper != null) {
                    // Playback resumes only when a control wrapper is attached. The ad view is
                    // hidden either way.
                    controlWrapper.start();
                }
                return unit;
            case 21:
                View view4 = (View) obj;
                int i4 = XuVipTipView.initFlag;
                k.e("it", view4);
                ((VipTipAction) obj2).invoke();
                return unit;
            case 22:
                LineItem lineItem6 = (LineItem) obj;
                int i5 = XuArchActivity.initFlag;
                k.e("it", lineItem6);
                XuArchActivity xuArchActivity = (XuArchActivity) obj2;
                // onItemClick is optional. When it is null, the click is ignored.
                b function1 = xuArchActivity.onItemClick;
                if (function1 != null) {
                    function1.invoke(lineItem6);
                }
                return unit;
            case 23:
                LineItem lineItem7 = (LineItem) obj;
                k.e("it", lineItem7);
                LineListFragment cVar2 = (LineListFragment) obj2;
                b function12 = cVar2.onItemClick;
                if (function12 != null) {
                    function12.invoke(lineItem7);
                }
                return unit;
            case 24:
                k.e("it", (View) obj);
                MessageDialog aVar3 = (MessageDialog) obj2;
                ((com.Ta.a) aVar3.onConfirm).invoke();
                aVar3.dismiss();
                return unit;
            case 25:
                k.e("it", (View) obj);
                ((NoticeDialog) obj2).dismiss();
                return unit;
            case 26:
                k.e("it", (View) obj);
                ((TipDialog) obj2).dismiss();
                return unit;
            case 27:
                View view5 = (View) obj;
                k.e("it", view5);
                Context context = view5.getContext();
                k.d("getContext(...)", context);
                Bundle bundle = new Bundle();
                Navigator dVar = Router.navigator;
                // Navigates to "user/invite" with an empty bundle, then closes the dialog.
                Uri parse = Uri.parse("user/invite");
                Router.navigate(context, parse, bundle, null, com.A2.e.e(parse, "parse(uri)"));
                ((PayTaskDialog) obj2).dismiss();
                return unit;
            case 28:
                k.e("it", (View) obj);
                ((MessageDialog) obj2).dismiss();
                return unit;
            default:
                // Behaves like case 24: it confirms and then dismisses.
                k.e("it", (View) obj);
                MessageDialog aVar4 = (MessageDialog) obj2;
                ((com.Ta.a) aVar4.onConfirm).invoke();
                aVar4.dismiss();
                return unit;
        }
    }
}
