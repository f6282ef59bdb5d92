/*
 * Stores an index and two objects whose meaning depends on how the instance is used. As a
 * ListenerSet event or Invoker, kind 0 passes an event time, a MediaItem and the index to a
 * DefaultAnalyticsCollector helper. Any other kind passes the index and two GenKey values to
 * GenListener.onTransition. As a ValueSupplier, get selects the following position through a
 * CoreHost handler.
 */
package com.A6;

import com.G0.GenKey;
import com.G0.GenListener;
import com.J0.Invoker;
import com.n6.ReaderItem;
import com.u6.CoreHost;
import com.w6.ValueSupplier;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;

public final class ItemNotifier implements ListenerSet.Event, Invoker, ValueSupplier {

    public final int kind;

    public final int index;

    public final Object first;

    public final Object second;

    /**
     * Always kind 1, so invoke takes the GenListener branch.
     */
    public ItemNotifier(int index, GenKey first, GenKey second) {
        this.kind = 1;
        this.index = index;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object get() {
        // Selects the position after index, so an index of 3 selects 4, with false as the last
        // argument. The supplier itself yields null.
        int next = this.index + 1;
        ((CoreHost) this.first).handler.select((ReaderItem) this.second, next, false);
        return null;
    }

    @Override
    public void invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                AnalyticsListener listener = (AnalyticsListener) obj;
                DefaultAnalyticsCollector.J((AnalyticsListener.EventTime) this.first, (MediaItem) this.second,
                        this.index, listener);
                return;
            }
            default: {
                GenListener listener = (GenListener) obj;
                // Throws NullPointerException before any cast work if no listener was passed.
                listener.getClass();
                GenKey genKey = (GenKey) this.first;
                GenKey genKey2 = (GenKey) this.second;
                listener.onTransition(this.index, genKey, genKey2);
                return;
            }
        }
    }

    public ItemNotifier(Object first, Object second, int index, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.index = index;
    }
}
