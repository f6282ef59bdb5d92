/*
 * Binds an event time and one int so a ListenerSet can forward them to each AnalyticsListener
 * through one of six DefaultAnalyticsCollector static helpers. The kind given to the constructor
 * chooses the helper. The three final fields are the only state, so the instance can be reused for
 * every listener in a dispatch.
 */
package com.A6;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;

public final class IndexEventNotifier implements ListenerSet.Event {

    /**
     * Codes 0 to 4 pick dedicated helpers; every other value, such as 5 or -1, reaches the default
     * branch.
     */
    public final int kind;

    public final AnalyticsListener.EventTime eventTime;

    public final int value;

    public IndexEventNotifier(AnalyticsListener.EventTime eventTime, int value, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.value = value;
    }

    @Override
    public final void invoke(Object obj) {
        int i = this.kind;
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        switch (i) {
            case 0:
                DefaultAnalyticsCollector.o(this.eventTime, this.value, analyticsListener);
                return;
            case 1:
                DefaultAnalyticsCollector.f(this.eventTime, this.value, analyticsListener);
                return;
            case 2:
                DefaultAnalyticsCollector.r(this.eventTime, this.value, analyticsListener);
                return;
            case 3:
                DefaultAnalyticsCollector.V(this.eventTime, this.value, analyticsListener);
                return;
            case 4:
                DefaultAnalyticsCollector.m(this.eventTime, this.value, analyticsListener);
                return;
            default:
                DefaultAnalyticsCollector.A(this.eventTime, this.value, analyticsListener);
                return;
        }
    }
}
