/*
 * Static wrappers that each make one Android platform call. Apart from doNothing, every call here
 * exists only from API level 26, so callers must check the device level first.
 */
package com.platform.shim;

import android.app.NotificationChannel;
import android.app.job.JobInfo;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.media.AudioFocusRequest;
import android.os.Handler;
import android.os.IBinder;

import android.app.job.JobServiceEngine;

public abstract class AndroidCompat {

    public static AudioFocusRequest.Builder newAudioFocusRequestBuilder(int focusGain) {
        return new AudioFocusRequest.Builder(focusGain);
    }

    public static void requireStorageNotLow(JobInfo.Builder jobInfoBuilder) {
        jobInfoBuilder.setRequiresStorageNotLow(true);
    }

    public static void doNothing() {
        // no-op
    }

    public static IBinder binderOf(JobServiceEngine binder) {
        return binder.getBinder();
    }

    public static NotificationChannel createDownloadChannel() {
        // The id is fixed, so every call describes the same channel.
        return new NotificationChannel("channel_download", "this is channel title", 3);
    }

    /**
     * Title text matches createDownloadChannel, so channels built here differ only by id and
     * importance.
     */
    public static NotificationChannel createNotificationChannel(int importance, String id) {
        return new NotificationChannel(id,
                "this is channel title",
                importance);
    }

    public static void registerReceiverCompat(Context context, BroadcastReceiver receiver, IntentFilter intentFilter, Handler handler, int flag) {
        // Passing null as the permission means senders need no permission to reach this receiver.
        // The handler decides the thread that runs onReceive.
        context.registerReceiver(receiver, intentFilter, null, handler, flag);
    }

    public static void clipOutRect(Canvas canvas, RectF rectF) {
        canvas.clipOutRect(rectF);
    }

    public static void clipOutPath(Canvas canvas, Path path) {
        canvas.clipOutPath(path);
    }
}
