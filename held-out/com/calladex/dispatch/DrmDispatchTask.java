/*
 * Defers one of several calls to a later run, chosen by kind, using target, payload and index as
 * that call's arguments after casting them. Two constructors store the same four fields and differ
 * only in the order of the two middle parameters. Kind 0 passes a DRM event to EventDispatcher.d.
 * Kind 1 walks a set of holder objects. Kinds 2 to 4 call into the target's or payload's members.
 * Every other kind goes to ListenerSet.a.
 */
package com.calladex.dispatch;

import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.util.ListenerSet;

import java.util.concurrent.CopyOnWriteArraySet;

public final class DrmDispatchTask implements Runnable{
    public final Object target;
    public final Object payload;
    public final int index;
    public final int kind;


    /**
     * Takes the index before the payload, while the other constructor takes the payload first;
     * both leave an equal object for the same values.
     */
    public DrmDispatchTask(Object obj1, int i, Object obj2, int i2){
        this.kind = i2;
        this.target = obj1;
        this.payload = obj2;
        this.index = i;
    }

    public DrmDispatchTask(Object obj1, Object obj2, int i, int i2)
    {
        this.kind = i2;
        this.target = obj1;
        this.payload = obj2;
        this.index = i;
    }

    @Override
    public final void run()
    {
        // A target or payload whose type does not match its kind fails with ClassCastException
        // only when run is called, not at construction.
        switch (this.kind)
        {
            case 0:
                DrmSessionEventListener.EventDispatcher.d((DrmSessionEventListener.EventDispatcher) this.target, ((DrmSessionEventListener) this.payload), this.index);
                return;
            case 1:
                // Iterating a CopyOnWriteArraySet walks a snapshot, so holders added or removed
                // during this loop do not change the current pass.
                for (com.J0.n listenerHolder : (CopyOnWriteArraySet<com.J0.n>) this.target) {
                    if (!listenerHolder.d) {
                        int i3 = this.index;
                        // An index of -1 skips the b.b call, but the holder is still marked and
                        // invoked.
                        if (i3 != -1) {listenerHolder.b.b(i3);}
                        listenerHolder.c = true;
                        ((com.J0.l) this.payload).invoke(listenerHolder.a);
                    }
                }
                return;
            case 2:
                ((com.P0.m)((com.O0.Z)this.target).u.i).b((Integer) ((android.util.Pair) this.payload).first, (com.d1.s) ((android.util.Pair) this.payload).second, this.index);
                return;
            case 3:
                ((com.T0.n) this.payload).b(((com.T0.m) this.target).a, ((com.T0.m) this.target).b, this.index);
                return;
            case 4:
                ((com.d2.c)((com.a2.f0) this.target).c).d(this.index, (java.io.Serializable) this.payload);
                return;
            // Any kind outside 0 to 4, including negative values, ends here.
            default:
                ListenerSet.a((CopyOnWriteArraySet) this.target, this.index, (ListenerSet.Event) this.payload);
        }
    }
}
