/*
 * Runs one deferred DrmSessionEventListener notification, passing the stored dispatcher and
 * listener to one of four static EventDispatcher methods chosen by eventType.
 */
package com.calladex.dispatch;

import com.google.android.exoplayer2.drm.DrmSessionEventListener;

public final class DrmEventTask implements Runnable {
    public final DrmSessionEventListener listener;
    public final DrmSessionEventListener.EventDispatcher dispatcher;
    public final int eventType;

    public DrmEventTask (DrmSessionEventListener.EventDispatcher dispatcher, DrmSessionEventListener listener , int i){
        this.eventType = i;
        this.dispatcher = dispatcher;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // Type 0 calls b, 1 calls c and 2 calls a. Any other value, negative ones included, calls
        // f.
        switch (this.eventType){
            case 0:
                DrmSessionEventListener.EventDispatcher.b(this.dispatcher, this.listener);
                return;
            case 1:
                DrmSessionEventListener.EventDispatcher.c(this.dispatcher, this.listener);
                return;
            case 2:
                DrmSessionEventListener.EventDispatcher.a(this.dispatcher, this.listener);
                return;
            default:
                DrmSessionEventListener.EventDispatcher.f(this.dispatcher, this.listener);
        }

    }
}
