/*
 * Receives framework MediaDrm events and routes them by kind. Kind 0 forwards the owner, the
 * listener and all five callback arguments to FrameworkMediaDrm.c. Any other kind posts a Handler
 * message instead.
 */
package com.calladex.dispatch;

import android.media.MediaDrm;
import android.os.Handler;

import com.T0.h;
import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;

public final class DrmEventForwarder implements MediaDrm.OnEventListener {
    public final Object owner;
    public final Object listener;
    public final int kind;

    public DrmEventForwarder(Object obj1, int i, Object obj2){
        this.kind = i;
        this.owner = obj1;
        this.listener = obj2;
    }

    @Override
    public final void onEvent(MediaDrm mediaDrm, byte[] sessionId, int event, int extra, byte[] data){
        switch (this.kind){
            case 0:
                FrameworkMediaDrm.c((FrameworkMediaDrm) this.owner, (ExoMediaDrm.OnEventListener) this.listener, mediaDrm, sessionId, event, extra, data);
                return;
            default:
                // Hands the event to the handler of the listening session manager.
                Handler handler = ((h) ((com.u3.d) this.listener).u).P;
                // The message carries the event code as its what value and the session id as its
                // object. The extra and data arguments are dropped, and the message is handled on
                // the handler's own thread.
                handler.obtainMessage(event, sessionId).sendToTarget();
        }
    }
}
