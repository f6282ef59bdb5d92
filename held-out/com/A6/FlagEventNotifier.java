/*
 * Carries an int, a boolean and a target object, and delivers them in one of two shapes depending
 * on kind. Kinds 0, 1 and 2 read the target as an event time and pass value and flag to a
 * DefaultAnalyticsCollector helper. Any other kind reads it as a NetworkEvent and calls
 * onStateChanged on a NetworkListener, so the class works as both a ListenerSet event and an
 * Invoker.
 */
package com.A6;

import com.J0.Invoker;
import com.P0.NetworkEvent;
import com.P0.NetworkListener;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;

public final class FlagEventNotifier implements ListenerSet.Event, Invoker {

    public final int kind;

    /**
     * Its runtime type must match kind: an event time for 0 to 2, a NetworkEvent otherwise, or the
     * cast in invoke throws ClassCastException.
     */
    public final Object target;

    public final boolean flag;

    public final int value;

    public FlagEventNotifier(int value, boolean flag, Object target, int kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
        this.value = value;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                AnalyticsListener listener = (AnalyticsListener) obj;
                AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.target;
                boolean z = this.flag;
                DefaultAnalyticsCollector.l(eventTime, this.value, z, listener);
                return;
            }
            case 1: {
                AnalyticsListener listener = (AnalyticsListener) obj;
                AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.target;
                boolean z = this.flag;
                DefaultAnalyticsCollector.Q(eventTime, this.value, z, listener);
                return;
            }
            case 2: {
                AnalyticsListener listener = (AnalyticsListener) obj;
                DefaultAnalyticsCollector.R((AnalyticsListener.EventTime) this.target, this.value, this.flag, listener);
                return;
            }
            default:
                ((NetworkListener) obj).onStateChanged((NetworkEvent) this.target, this.flag, this.value);
                return;
        }
    }

    /**
     * Fixed to kind 2, so invoke always takes the branch calling the R helper.
     */
    public FlagEventNotifier(AnalyticsListener.EventTime eventTime, int value, boolean flag) {
        this.kind = 2;
        this.target = eventTime;
        this.value = value;
        this.flag = flag;
    }
}
