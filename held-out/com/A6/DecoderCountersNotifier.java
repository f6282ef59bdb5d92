/*
 * Packages an event time and a set of decoder counters so a ListenerSet can hand them to each
 * AnalyticsListener it holds. The kind fixed at construction picks which static
 * DefaultAnalyticsCollector helper receives the stored values along with the listener. All fields
 * are final, so one instance gives the same arguments to any number of listeners.
 */
package com.A6;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.util.ListenerSet;

public final class DecoderCountersNotifier implements ListenerSet.Event {

    /**
     * Codes 0, 1 and 2 map to separate helpers; any other value, negatives included, falls to the
     * default branch.
     */
    public final int kind;

    public final AnalyticsListener.EventTime eventTime;

    public final DecoderCounters decoderCounters;

    public DecoderCountersNotifier(AnalyticsListener.EventTime eventTime, int kind, DecoderCounters decoderCounters) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.decoderCounters = decoderCounters;
    }

    @Override
    public final void invoke(Object obj) {
        int i = this.kind;
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        switch (i) {
            case 0:
                DefaultAnalyticsCollector.i(this.eventTime, this.decoderCounters, analyticsListener);
                return;
            case 1:
                DefaultAnalyticsCollector.b(this.eventTime, this.decoderCounters, analyticsListener);
                return;
            case 2:
                DefaultAnalyticsCollector.p(this.eventTime, this.decoderCounters, analyticsListener);
                return;
            default:
                DefaultAnalyticsCollector.a0(this.eventTime, this.decoderCounters, analyticsListener);
                return;
        }
    }
}
