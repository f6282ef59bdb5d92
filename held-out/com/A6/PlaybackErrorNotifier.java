/*
 * Carries an event time and a PlaybackException to each AnalyticsListener in a ListenerSet,
 * routing them to one of two DefaultAnalyticsCollector static helpers according to kind. The
 * fields are final, so the same error object reaches every listener.
 */
package com.A6;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;

public final class PlaybackErrorNotifier implements ListenerSet.Event {

    /**
     * 0 chooses the first helper; any nonzero value takes the default branch.
     */
    public final int kind;

    public final AnalyticsListener.EventTime eventTime;

    public final PlaybackException playbackException;

    public PlaybackErrorNotifier(AnalyticsListener.EventTime eventTime, PlaybackException playbackException, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.playbackException = playbackException;
    }

    @Override
    public final void invoke(Object obj) {
        int i = this.kind;
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        switch (i) {
            case 0:
                DefaultAnalyticsCollector.o0(this.eventTime, this.playbackException, analyticsListener);
                return;
            default:
                DefaultAnalyticsCollector.h(this.eventTime, this.playbackException, analyticsListener);
                return;
        }
    }
}
