/*
 * Wraps only an event time and forwards it to each AnalyticsListener of a ListenerSet through one
 * of seven DefaultAnalyticsCollector static helpers chosen by kind. There is no other payload, so
 * kind alone decides which notification a listener receives.
 */
package com.A6;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;

public final class TimeEventNotifier implements ListenerSet.Event {

    /**
     * Values 0 to 5 map to separate helpers; 6 and any other value, negatives included, reach the
     * default branch.
     */
    public final int kind;

    public final AnalyticsListener.EventTime eventTime;

    public TimeEventNotifier(AnalyticsListener.EventTime eventTime, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
    }

    @Override
    public final void invoke(Object obj) {
        // The listener is cast inside every branch rather than once before the switch; a wrong
        // type throws ClassCastException either way.
        switch (this.kind) {
            case 0:
                DefaultAnalyticsCollector.l0(this.eventTime, (AnalyticsListener) obj);
                return;
            case 1:
                DefaultAnalyticsCollector.I(this.eventTime, (AnalyticsListener) obj);
                return;
            case 2:
                DefaultAnalyticsCollector.j(this.eventTime, (AnalyticsListener) obj);
                return;
            case 3:
                DefaultAnalyticsCollector.N(this.eventTime, (AnalyticsListener) obj);
                return;
            case 4:
                DefaultAnalyticsCollector.B(this.eventTime, (AnalyticsListener) obj);
                return;
            case 5:
                DefaultAnalyticsCollector.r0(this.eventTime, (AnalyticsListener) obj);
                return;
            default:
                DefaultAnalyticsCollector.k0(this.eventTime, (AnalyticsListener) obj);
                return;
        }
    }
}
