/*
 * Reacts to play state changes of VideoDetailActivity's player. State -1 hands the current video
 * to the view model's error state. State 3 first guards against a destroyed or hidden screen, then
 * tells the view model a play began. For videos counted by times, it also bumps the play counter
 * and reports it. Player state changes are ignored.
 */
package com.movie.detail.callbacks;

import android.view.View;

import com.milanix.novel.video.data.VideoDetail;
import com.milanix.novel.video.ui.detail.VideoDetailActivity;
import com.report.PlayReporter;
import com.util.AppUtils;
import com.util.PlayCounter;
import com.video.VideoDetailViewModel;

import xyz.doikki.videoplayer.player.BaseVideoView;

public final class VideoPlayStateListener extends BaseVideoView.SimpleOnStateChangeListener {
    public final VideoDetailActivity activity;

    public VideoPlayStateListener(VideoDetailActivity videoDetailActivity) {
        this.activity = videoDetailActivity;
    }

    @Override // xyz.doikki.videoplayer.player.BaseVideoView.SimpleOnStateChangeListener, xyz.doikki.videoplayer.player.BaseVideoView.OnStateChangeListener
    public final void onPlayStateChanged(int playState) {
        VideoDetailActivity videoDetailActivity = this.activity;
        if (playState == -1) {
            AppUtils.notifyError(videoDetailActivity.getViewModel().errorState, videoDetailActivity.currentVideo);
        } else if (playState == 3) {
            // A destroyed activity releases the player and stops here. If mVideoView is already
            // null, the checks below still run.
            if (videoDetailActivity.isDestroyed()) {
                BaseVideoView baseVideoView = videoDetailActivity.mVideoView;
                if (baseVideoView != null) {
                    baseVideoView.release();
                    return;
                }
            }
            View rootView = videoDetailActivity.getWindow().getDecorView().getRootView();
            com.Ua.k.d("getRootView(...)", rootView);
            // Any visibility other than 0 (View.VISIBLE) pauses playback instead of recording a
            // start.
            if (rootView.getVisibility() != 0) {
                BaseVideoView baseVideoView2 = videoDetailActivity.mVideoView;
                if (baseVideoView2 != null) {
                    baseVideoView2.pause();
                    return;
                }
            }
            // getOrNull gives null when the current item lies outside videoList, for example with
            // an empty list, and then nothing is recorded.
            VideoDetail videoDetail = kotlin.collections.CollectionsKt.getOrNull(videoDetailActivity.videoList, videoDetailActivity.getBinding().viewPager.getCurrentItem());
            if (videoDetail != null) {
                VideoDetailViewModel viewModel = videoDetailActivity.getViewModel();
                String id = videoDetail.getId();
                viewModel.onPlayStart(videoDetail.getDuration(), videoDetail.isFree(), id);
                // Only videos flagged by isCountTimes increment the counter for their id and
                // trigger a report.
                if (videoDetail.isCountTimes()) {
                    PlayCounter.increment(videoDetail.getId());
                    PlayReporter.report();
                }
            }
        }
    }

    @Override // xyz.doikki.videoplayer.player.BaseVideoView.SimpleOnStateChangeListener, xyz.doikki.videoplayer.player.BaseVideoView.OnStateChangeListener
    public final void onPlayerStateChanged(int playerState) {
    }
}
