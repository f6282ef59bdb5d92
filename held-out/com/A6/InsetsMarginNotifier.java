/*
 * Serves two unrelated roles with the same four fields. As a ListenerSet event or Invoker, kind 0
 * sends the two ints with an event time to a DefaultAnalyticsCollector helper, and any other kind
 * sends them with a NetworkEvent to onSizeChanged. As an InsetsListener, it turns incoming insets
 * into horizontal margins on a view's layout params.
 */
package com.A6;

import android.view.View;
import android.view.ViewGroup;

import com.b0.InsetsListener;
import com.b0.ViewInsets;
import com.J0.Invoker;
import com.P0.NetworkEvent;
import com.P0.NetworkListener;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.material.search.SearchView;

public final class InsetsMarginNotifier implements ListenerSet.Event, InsetsListener, Invoker {

    public final int kind;

    public final Object target;

    public final int first;

    public final int second;

    public InsetsMarginNotifier(int first, int second, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public void invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                AnalyticsListener listener = (AnalyticsListener) obj;
                DefaultAnalyticsCollector.K((AnalyticsListener.EventTime) this.target, this.first, this.second, listener);
                return;
            }
            default:
                ((NetworkListener) obj).onSizeChanged((NetworkEvent) this.target, this.first, this.second);
                return;
        }
    }

    @Override
    public ViewInsets onApplyWindowInsets(View view, ViewInsets insets) {
        int i = SearchView.W;
        // Each margin is the inset plus a fixed offset: a left inset of 24 with first 16 gives a
        // leftMargin of 40, and the right side uses second the same way. The target must be a
        // MarginLayoutParams. The insets are returned unchanged, so they stay available to
        // whatever consumes the result.
        int left = insets.left() + this.first;
        ViewGroup.MarginLayoutParams paddingLayoutParams = (ViewGroup.MarginLayoutParams) this.target;
        paddingLayoutParams.leftMargin = left;
        paddingLayoutParams.rightMargin = insets.right() + this.second;
        return insets;
    }
}
