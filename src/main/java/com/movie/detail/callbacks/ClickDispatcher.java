/*
 * Routes a click to one of many screens or player overlays, casting target to the type that kind
 * implies. Close kinds finish an activity, and reload kinds ask a fragment to load again. Kind 11
 * toggles a clean mode on a video item, and kinds 23 to 25 act on player overlays through their
 * ControlWrapper. Kinds without a case do nothing, and a target of the wrong type for its kind
 * fails with a ClassCastException when clicked.
 */
package com.movie.detail.callbacks;

import android.app.Activity;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.milanix.novel.book.ui.discover.BookCategoryActivity;
import com.milanix.novel.book.ui.discover.BookSearchActivity;
import com.milanix.novel.video.R;
import com.milanix.novel.video.ui.detail.MovieReportActivity;
import com.milanix.novel.video.ui.detail.VideoReportActivity;
import com.milanix.novel.video.ui.discover.MovieCategoryActivity;
import com.milanix.novel.video.ui.discover.MovieSearchActivity;
import com.milanix.novel.video.ui.discover.VideoSearchActivity;
import com.milanix.novel.video.widget.component.XuErrorView;
import com.milanix.novel.video.widget.component.XuLoadingView;
import com.milanix.novel.video.widget.component.XuTitleView;
import com.bookdiscover.BookCategoryFragment;
import com.milanix.novel.video.ui.discover.MovieCategoryFragment;
import com.talrolio.MovieTagFragment;
import com.pagestate.PageStateHelper;
import com.util.AppUtils;
import com.video.list.VideoViewHolder;
import com.video.list.VideoFeedFragment;
import com.video.list.VideoListFragment;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.util.PlayerUtils;

// One listener class shared by many screens; kind selects the action and the type of target.
public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Cases exist for 1 to 7, 9, 11, 12, 19 to 21 and 23 to 25. The values 0, 8, 10, 13 to 18, 22
     * and all others leave onClick without effect.
     */
    public final int kind;

    /**
     * Held as Object and cast per kind, so the caller must pair each kind with the matching screen
     * or view.
     */
    public final Object target;

    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 1:
                MovieReportActivity movieReportActivity = (MovieReportActivity) this.target;
                movieReportActivity.finish();
                return;
            case 2:
                VideoReportActivity videoReportActivity = (VideoReportActivity) this.target;
                videoReportActivity.finish();
                return;
            case 3:
                MovieCategoryActivity movieCategoryActivity = (MovieCategoryActivity) this.target;
                movieCategoryActivity.finish();
                return;
            case 4:
                MovieCategoryFragment movieCategoryFragment = (MovieCategoryFragment) this.target;
                movieCategoryFragment.loadData(true);
                return;
            case 5:
                MovieSearchActivity movieSearchActivity = (MovieSearchActivity) this.target;
                movieSearchActivity.finish();
                return;
            case 6:
                MovieTagFragment movieSearchFragment = (MovieTagFragment) this.target;
                ((PageStateHelper) movieSearchFragment.getLoader().getValue()).showLoading();
                movieSearchFragment.loadData(true);
                return;
            case 7:
                VideoSearchActivity videoSearchActivity = (VideoSearchActivity) this.target;
                videoSearchActivity.finish();
                return;
            case 9:
                VideoListFragment videoListFragment = (VideoListFragment) this.target;
                videoListFragment.reload(true);
                return;
            case 11:
                // The selection is flipped first, so every read below sees the new state. A first
                // click makes the view selected, hides both layouts (8 is View.GONE) and shows the
                // reset label. The next click shows both layouts again (0 is View.VISIBLE) with
                // the plain clean label.
                view.setSelected(!view.isSelected());
                VideoViewHolder cleanModePanel = (VideoViewHolder) this.target;
                cleanModePanel.actionLayout.setVisibility(!view.isSelected() ? 0 : 8);
                cleanModePanel.infoLayout.setVisibility(view.isSelected() ? 8 : 0);
                boolean selected = view.isSelected();
                TextView textView = cleanModePanel.cleanText;
                if (selected) {
                    textView.setText(AppUtils.getString(R.string.common_clean_reset));
                    return;
                } else {
                    textView.setText(AppUtils.getString(R.string.common_clean));
                    return;
                }
            case 12:
                VideoFeedFragment videoFeedFragment = (VideoFeedFragment) this.target;
                videoFeedFragment.load();
                return;
            case 19:
                BookCategoryActivity bookCategoryActivity = (BookCategoryActivity) this.target;
                bookCategoryActivity.finish();
                return;
            case 20:
                BookCategoryFragment bookCategoryFragment = (BookCategoryFragment) this.target;
                bookCategoryFragment.load();
                return;
            case 21:
                BookSearchActivity bookSearchActivity = (BookSearchActivity) this.target;
                bookSearchActivity.finish();
                return;
            case 23:
                XuErrorView xuErrorView = (XuErrorView) this.target;
                // The error view hides itself before the replay and stays hidden even when no
                // ControlWrapper is attached and nothing replays.
                xuErrorView.setVisibility(8);
                ControlWrapper controlWrapper = xuErrorView.controlWrapper;
                if (controlWrapper != null) {
                    controlWrapper.replay(false);
                    return;
                }
                return;
            case 24:
                XuLoadingView xuLoadingView = (XuLoadingView) this.target;
                // Walks the view's context to find its Activity; if none is found, the click is
                // ignored.
                Activity loadingActivity = PlayerUtils.scanForActivity(xuLoadingView.getContext());
                if (loadingActivity != null) {
                    ControlWrapper loadingWrapper = xuLoadingView.controlWrapper;
                    // Back outside full screen, or with no wrapper, closes the activity. In full
                    // screen it only requests portrait (1) and leaves full screen, keeping the
                    // screen open.
                    if (loadingWrapper == null || !loadingWrapper.isFullScreen()) {
                        loadingActivity.finish();
                        return;
                    } else {
                        loadingActivity.setRequestedOrientation(1);
                        ControlWrapper currentLoadingWrapper = xuLoadingView.controlWrapper;
                        if (currentLoadingWrapper != null) {
                            currentLoadingWrapper.stopFullScreen();
                        }
                        return;
                    }
                }
                return;
            case 25:
                XuTitleView xuTitleView = (XuTitleView) this.target;
                Activity titleActivity = PlayerUtils.scanForActivity(xuTitleView.getContext());
                if (titleActivity != null) {
                    ControlWrapper titleWrapper = xuTitleView.controlWrapper;
                    // Unlike the loading view, the title view never closes the activity: outside
                    // full screen, or without a wrapper, the click does nothing.
                    if (titleWrapper == null || !titleWrapper.isFullScreen()) {
                        return;
                    }
                    titleActivity.setRequestedOrientation(1);
                    ControlWrapper currentTitleWrapper = xuTitleView.controlWrapper;
                    if (currentTitleWrapper != null) {
                        currentTitleWrapper.stopFullScreen();
                    }
                    return;
                }
                return;
        }
    }
}
