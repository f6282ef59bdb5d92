/*
 * Receives bitmap-load and session events for an ExpandedControllerActivity. A loaded bitmap hides
 * the view x0 and shows it in the image view w0, and the end of a session finishes the activity.
 * Every other session callback does nothing.
 */
package com.obviro;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity;
import com.imageloader.BitmapListener;
import com.session.Session;
import com.session.SessionListener;

/**
 *  实现回调
 */
public final class ControllerCallbacks implements BitmapListener, SessionListener {

    public final ExpandedControllerActivity activity;

    public ControllerCallbacks(ExpandedControllerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSessionStarting(Session session) {
    }

    @Override
    public final void onSessionStartFailed(Session session, int i) {
    }

    @Override
    public final void onSessionResumeFailed(Session session, int i) {
    }

    @Override
    public final void onSessionSuspended(Session session, int i) {
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        // A null bitmap changes nothing, so the current views stay as they are.
        if (bitmap != null) {
            ExpandedControllerActivity expandedControllerActivity = this.activity;
            View view = expandedControllerActivity.x0;
            if (view != null) {
                // 8 and 0 are View.GONE and View.VISIBLE; either view may be absent, so each one
                // is null-checked on its own.
                view.setVisibility(8);
            }
            ImageView imageView = expandedControllerActivity.w0;
            if (imageView != null) {
                imageView.setVisibility(0);
                expandedControllerActivity.w0.setImageBitmap(bitmap);
            }
        }
    }

    @Override
    public final void onSessionResumed(Session session, boolean flag) {
    }

    @Override
    public final void onSessionEnded(Session session, int i) {
        // Finishes the activity whenever the session ends, whatever the reason code.
        this.activity.finish();
    }

    @Override
    public final void onSessionEnding(Session session) {
    }

    @Override
    public final void onSessionResuming(Session session, String str) {
    }

    @Override
    public final void onSessionStarted(Session session, String str) {
    }
}
