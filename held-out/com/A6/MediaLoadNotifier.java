/*
 * Delivers an event time and a MediaLoadData to each AnalyticsListener of a ListenerSet through
 * one of two DefaultAnalyticsCollector static helpers picked by kind.
 */
package com.A6;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;

public final class MediaLoadNotifier implements ListenerSet.Event {

    /**
     * Only 0 selects the first helper; every other value, such as 1, goes to the default branch.
     */
    public final int kind;

    public final AnalyticsListener.EventTime eventTime;

    /**
     * Passed through as given, with no null check in this class.
     */
    public final MediaLoadData mediaLoadData;

    public MediaLoadNotifier(AnalyticsListener.EventTime eventTime, MediaLoadData mediaLoadData,
                             int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.mediaLoadData = mediaLoadData;
    }

    @Override
    public final void invoke(Object obj) {
        int i = this.kind;
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        switch (i) {
            case 0:
                DefaultAnalyticsCollector.q(this.eventTime, this.mediaLoadData, analyticsListener);
                return;
            default:
                DefaultAnalyticsCollector.E(this.eventTime, this.mediaLoadData, analyticsListener);
                return;
        }
    }
}
