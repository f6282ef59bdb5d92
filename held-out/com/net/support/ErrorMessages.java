package com.net.support;

import androidx.fragment.app.FragmentActivity;

import com.Ua.k;
import com.c.data.ErrorBody;
import com.c.ui.arch.XuArchActivity;
import com.cleanup.CleanupRegistry;
import com.dialog.LoadingDialog;
import com.id.T;
import com.id.p;
import com.zenlavia.Logger;
import com.logging.Trace;
import com.pc.F;
import com.tracking.ActivityTracker;
import com.y0.V;

import java.util.LinkedHashSet;

public abstract class ErrorMessages {
    public static final int DEFAULT_CODE;

    static {
        DEFAULT_CODE = 0;
        new LinkedHashSet<>();
    }

    /**
     * For p errors, returns the message parsed from the response's error body; otherwise returns
     * the throwable's own message, which may be null.
     */
    public static final String messageOf(Throwable th) {
        k.e("<this>", th);
        if (th instanceof p) {
            T response = ((p) th).response();
            com.Hc.T errorBody;
            String str;
            if (response != null && (errorBody = response.c) != null) {
                str = errorBody.m();
            } else {
                str = null;
            }
            Trace.logText("json -> errorJson ", str);
            ErrorBody body;
            if (str != null) {
                try {
                    com.Ec.c json = com.Ec.c.d;
                    body = (ErrorBody) json.a(ErrorBody.Companion.serializer(), str);
                } catch (Throwable th2) {
                    Logger.log("json => errorJson exc | " + th2.getMessage());
                    // Malformed error JSON falls back to the default ErrorBody message instead of
                    // throwing.
                    body = new ErrorBody(0, null, 3, null);
                }
                if (body != null) {
                    return body.getMessage();
                }
            }
            // A missing response or body gives the same default message.
            body = new ErrorBody(0, null, 3, null);
            return body.getMessage();
        }
        return th.getMessage();
    }

    public static final void showErrorToast(Throwable th) {
        XuArchActivity activity = ActivityTracker.currentActivity();
        // Does nothing when no activity is current.
        if (activity != null) {
            F.q(V.f(activity), null, new ErrorToastTask(activity, th, null), 3);
        }
    }

    public static final void showProgressDialog(CleanupRegistry registry, FragmentActivity fragmentActivity, String title) {
        k.e("activity", fragmentActivity);
        // Skipped for a finishing or destroyed activity; otherwise the dialog is registered so the
        // registry can dismiss it later.
        if (!fragmentActivity.isFinishing() && !fragmentActivity.isDestroyed()) {
            LoadingDialog dialog = new LoadingDialog(fragmentActivity, title);
            dialog.show();
            dialog.setDimAmount(0.0f);
            registry.actions.add(new DismissDialogAction(dialog, 0));
        }
    }
}
