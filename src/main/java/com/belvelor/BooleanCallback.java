/*
 * Turns an outcome into a boolean for callback: kind 0 passes true whatever it receives, and every
 * other kind expects a Throwable and passes false. DispatchingFunction2 pairs the two as the
 * success and error handlers of an upload.
 */
package com.belvelor;

import com.Ea.H;
import com.Ua.k;

public final class BooleanCallback implements com.Ta.b {
    public final int kind;
    public final com.Ta.b callback;

    public BooleanCallback(com.Ta.b callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.kind) {
            case 0: {
                k.e("it", object);
                Boolean result = Boolean.TRUE;
                this.callback.invoke(result);
                return H.a;
            }
            default: {
                k.e("it", (Throwable) object);
                Boolean result = Boolean.FALSE;
                this.callback.invoke(result);
                return H.a;
            }
        }
    }
}
