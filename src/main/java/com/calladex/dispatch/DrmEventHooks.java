/*
 * Static DrmSessionEventListener hooks that accept a listener, a window index and a media period
 * id, plus a retry count or an exception on two of them. Every method returns at once without
 * touching its arguments, so calling any of them has no effect.
 */
package com.calladex.dispatch;

import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.source.MediaSource;

/**
 * Every member is static, and the class is abstract, so it is never instantiated.
 */
public abstract class DrmEventHooks {

    public static void onSessionAcquired(DrmSessionEventListener l, int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
        // intentionally empty
    }

    public static void onKeysLoaded(DrmSessionEventListener l, int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
        // intentionally empty
    }

    public static void onKeysRemoved(DrmSessionEventListener l, int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
        // intentionally empty
    }

    public static void onSessionRetry(DrmSessionEventListener l, int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, int retryCount) {
        // intentionally empty
    }

    /**
     * The exception is neither logged nor rethrown, so an error reported here leaves no trace.
     */
    public static void onSessionError(DrmSessionEventListener l, int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, Exception e) {
        // intentionally empty
    }

    public static void onSessionReleased(DrmSessionEventListener l, int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
        // intentionally empty
    }

    public static void onKeysRestored(DrmSessionEventListener l, int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
        // intentionally empty
    }
}
