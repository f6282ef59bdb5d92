/*
 * Reacts to MediaClient events by refreshing an ExpandedControllerActivity. Metadata changes call
 * x, ad-break changes call y, and a request being sent shows the loading text in o0. Status
 * changes either refresh the activity or close it.
 */
package com.obviro;

import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity;
import com.mediaclient.MediaClient;
import com.mediaclient.MediaClientCallback;
import com.alriLix.t103213.R;

/**
 *  界面状态监听器
 */
public final class UiStateListener implements MediaClientCallback {
    public final ExpandedControllerActivity activity;

    public UiStateListener(ExpandedControllerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onMetadataUpdated() {
        int i = ExpandedControllerActivity.J0;
        this.activity.x();
    }

    @Override
    public final void onQueueStatusUpdated() {

    }

    @Override
    public final void onSendingRemoteMediaRequest() {
        // 正在加载
        ExpandedControllerActivity expandedControllerActivity = this.activity;
        expandedControllerActivity.o0.setText(
            expandedControllerActivity.getResources().getString(R.string.cast_expanded_controller_loading));
    }

    @Override
    public final void onPreloadStatusUpdated() {
    }

    @Override
    public final void onStatusUpdated() {
        int i = ExpandedControllerActivity.J0;
        ExpandedControllerActivity activity = this.activity;
        MediaClient session = activity.t();
        // With a live media session, F0 is cleared and w and y run. Without one, the activity
        // finishes unless F0 is set, so a true F0 keeps it open until a session appears.
        if (session != null && session.hasMediaSession()) {
            activity.F0 = false;
            activity.w();
            activity.y();
        } else if (!activity.F0) {
            activity.finish();
        }
    }

    @Override
    public final void onAdBreakStatusUpdated() {
        int i = ExpandedControllerActivity.J0;
        activity.y();
    }

}
