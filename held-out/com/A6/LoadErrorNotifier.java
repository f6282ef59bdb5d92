/*
 * Holds three untyped objects, an IOException and a canceled flag, and reports a load error to one
 * of two listener kinds. As a ListenerSet event, invoke reads the objects as an event time,
 * LoadEventInfo and MediaLoadData and forwards all five values to a DefaultAnalyticsCollector
 * helper. As an Accepter, accept reads them as a StateEntry, StreamItem and BufferSink and calls
 * onLoadError on a StreamListener. The two paths cast differently, so only one of them fits a
 * given instance.
 */
package com.A6;

import com.d1.StreamItem;
import com.d1.StreamListener;
import com.d1.StreamSource;
import com.b1.BufferSink;
import com.Fc.StateEntry;
import com.J0.Accepter;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;

import java.io.IOException;

public final class LoadErrorNotifier implements ListenerSet.Event, Accepter {

    public final Object first;

    public final Object second;

    public final Object third;

    public final IOException error;

    public final boolean wasCanceled;

    public LoadErrorNotifier(Object first, Object second, Object third, IOException error,
                             boolean wasCanceled) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.error = error;
        this.wasCanceled = wasCanceled;
    }

    @Override
    public void accept(Object obj) {
        StreamListener streamListener = (StreamListener) obj;
        StateEntry stateEntry = (StateEntry) this.first;
        // The entry supplies both the index and, cast to StreamSource, the source, so onLoadError
        // gets six arguments from five fields.
        int i = stateEntry.index;
        StreamItem streamItem = (StreamItem) this.second;
        BufferSink bufferSink = (BufferSink) this.third;
        IOException iOException = this.error;
        boolean canceled = this.wasCanceled;
        streamListener.onLoadError(i, (StreamSource) stateEntry.value, streamItem, bufferSink, iOException,
                canceled);
    }

    @Override
    public void invoke(Object obj) {
        AnalyticsListener listener = (AnalyticsListener) obj;
        MediaLoadData mediaLoadData = (MediaLoadData) this.third;
        IOException iOException = this.error;
        DefaultAnalyticsCollector.u((AnalyticsListener.EventTime) this.first, (LoadEventInfo) this.second,
                mediaLoadData, iOException, this.wasCanceled, listener);
    }
}
