/*
 * Bundles an event time with the LoadEventInfo and MediaLoadData of one load so a ListenerSet can
 * hand them to each AnalyticsListener. The kind fixed at construction selects one of three
 * DefaultAnalyticsCollector static helpers. All fields are final, so every listener receives
 * identical arguments.
 */
package com.A6;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;

public final class LoadEventNotifier implements ListenerSet.Event {

    /**
     * 0 and 1 choose their own helpers; any other value, 2 included, uses the default branch.
     */
    public final int kind;

    public final AnalyticsListener.EventTime eventTime;

    public final LoadEventInfo loadEventInfo;

    public final MediaLoadData mediaLoadData;

    public LoadEventNotifier(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo,
                             MediaLoadData mediaLoadData, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.loadEventInfo = loadEventInfo;
        this.mediaLoadData = mediaLoadData;
    }

    @Override
    public final void invoke(Object obj) {
        int i = this.kind;
        // The cast runs before the switch, so a listener of the wrong type fails whatever the
        // kind.
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        switch (i) {
            case 0:
                DefaultAnalyticsCollector.s(this.eventTime, this.loadEventInfo, this.mediaLoadData, analyticsListener);
                return;
            case 1:
                DefaultAnalyticsCollector.y(this.eventTime, this.loadEventInfo, this.mediaLoadData, analyticsListener);
                return;
            default:
                DefaultAnalyticsCollector.e(this.eventTime, this.loadEventInfo, this.mediaLoadData, analyticsListener);
                return;
        }
    }
}
