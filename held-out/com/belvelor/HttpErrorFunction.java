/*
 * Adapts ErrorMessages.handleHttpError to a one-argument invoke, and callers share it through the
 * single INSTANCE.
 */
package com.belvelor;

import com.Ea.H;
import com.Ua.j;
import com.Ua.k;
import com.net.support.ErrorMessages;

public final class HttpErrorFunction extends j implements com.Ta.b {
    public static final HttpErrorFunction INSTANCE = new HttpErrorFunction();

    public HttpErrorFunction() {
        super(1, ErrorMessages.class, "handleHttpError", "handleHttpError(Ljava/lang/Throwable;)V", 1);
    }

    @Override
    public Object invoke(Object object) {
        // An argument that is not a Throwable fails this cast with ClassCastException before the
        // handler runs.
        invoke((Throwable) object);
        return H.a;
    }

    public final void invoke(Throwable throwable) {
        k.e("p0", throwable);
        ErrorMessages.handleHttpError(throwable);
    }
}
