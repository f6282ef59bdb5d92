/*
 * Supplies objects on demand for MovieDetailActivity, with kind choosing what invoke returns.
 * Kinds 0 to 10 construct a new popup, dialog or player overlay view for the activity on every
 * call, so a caller wanting a single instance has to keep the first result. Kind 11 and any kind
 * not otherwise handled navigate to the movie report path or the user/vip path for the current
 * movieId. Kind 12 handles back. These three return unit after acting.
 */
package com.movie.detail.callbacks;

import android.net.Uri;
import android.os.Bundle;

import com.milanix.novel.video.ui.detail.MovieDetailActivity;
import com.milanix.novel.video.ui.detail.MovieDetailActivity$PostCommentAction;
import com.milanix.novel.video.ui.detail.MovieDetailActivity$ReplyAction;
import com.milanix.novel.video.ui.detail.MovieDetailActivity$TopicAction;
import com.milanix.novel.video.widget.component.XuAdPauseView;
import com.milanix.novel.video.widget.component.XuAdStartView;
import com.milanix.novel.video.widget.component.XuLoadingView;
import com.milanix.novel.video.widget.component.XuPrepareView;
import com.milanix.novel.video.widget.component.XuTitleView;
import com.milanix.novel.video.widget.component.XuVipTipView;
import com.handler.EventHandler;
import com.popup.CommentPopup;
import com.popup.ReplyPopup;
import com.fendarel.Router;
import com.state.LoadingDialog;
import com.state.LoadingOptions;

import xyz.doikki.videoplayer.player.BaseVideoView;

public final class DetailViewFactory implements com.Ta.a {

    /**
     * Fixed at construction. Values 0 to 12 have their own case, and every other value, negative
     * ones included, falls to the default route.
     */
    public final int kind;

    public final MovieDetailActivity activity;

    public DetailViewFactory(MovieDetailActivity movieDetailActivity, int kind) {
        this.kind = kind;
        this.activity = movieDetailActivity;
    }

    @Override // com.Ta.a
    public final Object invoke() {
        com.Ea.H unit = com.Ea.H.a;
        MovieDetailActivity movieDetailActivity = this.activity;
        switch (this.kind) {
            case 0:
                return new CommentPopup(movieDetailActivity, new MovieDetailActivity$PostCommentAction(movieDetailActivity));
            case 1:
                return new XuVipTipView(movieDetailActivity, null, 6, 0);
            case 2:
                return new ReplyPopup(movieDetailActivity, new MovieDetailActivity$ReplyAction(movieDetailActivity));
            case 3:
                return new MovieActionDialog(movieDetailActivity, new EventHandler(22), new MovieDetailActivity$TopicAction(movieDetailActivity));
            case 4:
                // The dialog's callback is a MovieDetailCallback with kind 7 on the same activity.
                return new MovieLineDialog(movieDetailActivity, new MovieDetailCallback(movieDetailActivity, 7));
            case 5:
                LoadingOptions options = new LoadingOptions();
                // A fresh LoadingOptions with its default settings is built for each dialog.
                return new LoadingDialog(movieDetailActivity, options);
            case 6:
                return new XuLoadingView(movieDetailActivity, null, 6, 0);
            case 7:
                return new XuTitleView(movieDetailActivity, null, 6, 0);
            case 8:
                return new XuPrepareView(movieDetailActivity, null, 6, 0);
            case 9:
                return new XuAdPauseView(movieDetailActivity, null, 6, 0);
            case 10:
                return new XuAdStartView(movieDetailActivity, null, 6, 0);
            case 11: {
                // movieId is read from the view model at call time, not at construction, so the
                // route follows the movie currently shown.
                String reportPath = com.J9.a.m("movie/report?movieId=", movieDetailActivity.getViewModel().movieId);
                Bundle bundle = new Bundle();
                Uri uri = Uri.parse(reportPath);
                // Navigation gets the parsed Uri, an empty Bundle and null as its fourth argument,
                // and the activity stays open afterwards.
                Router.navigate(movieDetailActivity, uri, bundle, null, com.A2.e.e(uri, "parse(uri)"));
                return unit;
            }
            case 12:
                // On back, full screen is left first; the screen closes through finishEvent only
                // when not in full screen.
                BaseVideoView baseVideoView = movieDetailActivity.mVideoView;
                if (baseVideoView != null && baseVideoView.isFullScreen()) {
                    // mVideoView is checked again before each later use, and a null at that point
                    // ends in a throw rather than a silent skip.
                    BaseVideoView baseVideoView2 = movieDetailActivity.mVideoView;
                    if (baseVideoView2 == null) {
                        com.Ua.k.i("mVideoView");
                        throw null;
                    }
                    baseVideoView2.stopFullScreen();
                    BaseVideoView baseVideoView3 = movieDetailActivity.mVideoView;
                    if (baseVideoView3 == null) {
                        com.Ua.k.i("mVideoView");
                        throw null;
                    }
                    int[] videoSize = baseVideoView3.getVideoSize();
                    // Orientation 1 is portrait, requested only when the first size value exceeds
                    // the second. For example, {1920, 1080} switches to portrait, while {720,
                    // 1280} leaves orientation as it is.
                    if (videoSize[0] > videoSize[1]) {
                        movieDetailActivity.setRequestedOrientation(1);
                    }
                    return unit;
                }
                movieDetailActivity.getViewModel().finishEvent.l(new Object());
                return unit;
            default: {
                // Same navigation as kind 11, but to the user/vip path with ctype=movie and the
                // movie's id as targetId.
                String vipPath = com.J9.a.m("user/vip?ctype=movie&targetId=", movieDetailActivity.getViewModel().movieId);
                Bundle bundle = new Bundle();
                Uri uri = Uri.parse(vipPath);
                Router.navigate(movieDetailActivity, uri, bundle, null, com.A2.e.e(uri, "parse(uri)"));
                return unit;
            }
        }
    }
}
