/*
 * Meant to be run by a Timer. When it fires, run posts an ActionRunnable of type 0 to the main
 * looper, and that runnable calls the activity's v with the stored MediaClient.
 */
package com.obviro;

import android.os.Looper;

import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity;
import com.mainthread.Handler;
import com.mediaclient.MediaClient;

import java.util.TimerTask;

/**
 *  投递延时任务
 */
public final class PostDelayTask extends TimerTask {

    public final ExpandedControllerActivity activity;
    public final MediaClient session;

    public PostDelayTask(ExpandedControllerActivity activity, MediaClient session) {
        this.activity = activity;
        this.session = session;
    }

    public final void run() {
        new Handler(Looper.getMainLooper(), 1).post(new ActionRunnable(this, 0));
    }

}
