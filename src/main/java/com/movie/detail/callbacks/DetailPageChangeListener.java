/*
 * Tracks paging in VideoDetailActivity's ViewPager2. It works out whether the user swiped up or
 * down, and when a new page is selected it reports the playing video's progress before switching.
 * lastPosition is captured at drag start and compared with later scroll positions to set scrollUp.
 * scrollUp becomes the view model's scrollDirection once the pager settles.
 */
package com.movie.detail.callbacks;

import androidx.viewpager2.widget.ViewPager2;

import com.milanix.novel.video.ui.detail.VideoDetailActivity;
import com.c.data.VideoLog;
import com.report.LogReporter;

import xyz.doikki.videoplayer.player.BaseVideoView;

public final class DetailPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final VideoDetailActivity activity;
    /**
     * Kept between gestures; it changes only when a scrolled position differs from lastPosition.
     */
    public boolean scrollUp;
    public int lastPosition;

    public DetailPageChangeListener(VideoDetailActivity videoDetailActivity) {
        this.activity = videoDetailActivity;
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public final void onPageScrollStateChanged(int state) {
        super.onPageScrollStateChanged(state);
        VideoDetailActivity videoDetailActivity = this.activity;
        // State 1 is dragging, so the page shown when the finger goes down becomes the reference.
        // State 0 is idle, when the last direction is stored.
        if (state == 1) {
            this.lastPosition = videoDetailActivity.getBinding().viewPager.getCurrentItem();
        }
        if (state == 0) {
            String direction = this.scrollUp ? "up" : "down";
            videoDetailActivity.getViewModel().scrollDirection = direction;
        }
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        int previous = this.lastPosition;
        // Example: from page 3, dragging back reports position 2, which sets scrollUp to true and
        // later stores "up". Moving forward reports 4 once the next page is reached, which sets it
        // to false and stores "down".
        if (position != previous) {
            this.scrollUp = position < previous;
        }
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public final void onPageSelected(int position) {
        super.onPageSelected(position);
        com.zenlavia.Logger.log("onPageSelected---》 position=" + position);
        VideoDetailActivity videoDetailActivity = this.activity;
        // Reselecting the page that is already current skips the log and the switch.
        if (position == videoDetailActivity.currentIndex) {
            return;
        }
        videoDetailActivity.getBinding().tipView.hide();
        BaseVideoView baseVideoView = videoDetailActivity.mVideoView;
        if (baseVideoView == null) {
            com.Ua.k.i("mVideoView");
            throw null;
        }
        // Converts milliseconds to whole seconds, so 65400 becomes 65, and logs it with the
        // outgoing currentVideo.
        int currentPosition = (int) (baseVideoView.getCurrentPosition() / 1000);
        VideoLog videoLog = videoDetailActivity.getViewModel().buildLog(currentPosition, videoDetailActivity.currentVideo);
        if (videoLog != null) {
            LogReporter.INSTANCE.upload(videoLog);
        }
        // The switch to the new position runs later through post on the pager, after this callback
        // returns.
        videoDetailActivity.getBinding().viewPager.post(new PositionRunnable(position, 3, videoDetailActivity));
    }
}
