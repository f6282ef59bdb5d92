/*
 * Helpers that turn a throwable into display text and tie loading dialogs to request lifetimes.
 * messageOf parses an HTTP error body into ErrorBody with the ApiFactory moshi instance and
 * returns its message. showErrorToast posts an ErrorToastTask to the current activity's UI thread.
 * The showProgressDialog overloads show a LoadingDialog and add a DismissDialogAction for it,
 * either to a caller's CleanupRegistry or to one run from a request handle's onFinally list.
 */
package com.net.support;

import androidx.fragment.app.FragmentActivity;

import com.Ua.k;
import com.c.data.ErrorBody;
import com.c.ui.arch.XuArchActivity;
import com.cleanup.CleanupRegistry;
import com.dialog.LoadingDialog;
import retrofit2.HttpException;
import retrofit2.Response;
import com.api.ApiFactory;
import com.zenlavia.Logger;
import com.logging.Trace;
import com.tracking.ActivityTracker;

import java.util.LinkedHashSet;

public abstract class ErrorMessages {
    public static final int DEFAULT_CODE;

    static {
        DEFAULT_CODE = 0;
        new LinkedHashSet<>();
    }

    public static final String messageOf(Throwable th) {
        k.e("<this>", th);
        if (th instanceof HttpException) {
            Response<?> response = ((HttpException) th).response();
            okhttp3.ResponseBody errorBody;
            String str;
            if (response != null && (errorBody = response.errorBody()) != null) {
                // An IOException while reading the error body is handled like an absent body.
                try { str = errorBody.string(); } catch (java.io.IOException e) { str = null; }
            } else {
                str = null;
            }
            Trace.logText("json -> errorJson ", str);
            ErrorBody body;
            if (str != null) {
                try {
                    body = ApiFactory.moshi.adapter(ErrorBody.class).fromJson(str);
                } catch (Throwable th2) {
                    Logger.log("json => errorJson exc | " + th2.getMessage());
                    body = new ErrorBody();
                }
                // fromJson can yield null, for example for the JSON literal null; that case falls
                // through to a default ErrorBody.
                if (body != null) {
                    return body.getMessage();
                }
            }
            body = new ErrorBody();
            return body.getMessage();
        }
        // Non-HTTP throwables pass their own message through, which may be null.
        return th.getMessage();
    }

    public static final void showErrorToast(Throwable th) {
        XuArchActivity activity = ActivityTracker.currentActivity();
        // With no tracked activity, the error is dropped silently.
        if (activity != null) {
            activity.runOnUiThread(new ErrorToastTask(activity, th, null));
        }
    }

    public static final void showProgressDialog(CleanupRegistry registry, FragmentActivity fragmentActivity, String title) {
        k.e("activity", fragmentActivity);
        // A finishing or destroyed activity gets no dialog, and nothing is registered.
        if (!fragmentActivity.isFinishing() && !fragmentActivity.isDestroyed()) {
            LoadingDialog dialog = new LoadingDialog(fragmentActivity, title);
            dialog.show();
            dialog.setDimAmount(0.0f);
            registry.actions.add(new DismissDialogAction(dialog, 0));
        }
    }

    /** Shows a [title] progress dialog until the request of [handle] ends. */
    public static void showProgressDialog(com.request.RequestUtils.Handle handle, android.app.Activity activity, String title) {
        CleanupRegistry registry = new CleanupRegistry();
        // The cast throws ClassCastException unless the activity is a FragmentActivity.
        showProgressDialog(registry, (FragmentActivity) activity, title);
        // The registry is run only from the handle's onFinally list.
        handle.getOnFinally().add(() -> { registry.run(); return kotlin.Unit.INSTANCE; });
    }

    /** The same as [showProgressDialog]. */
    public static void withLoading(com.request.RequestUtils.Handle handle, android.app.Activity activity, String text) {
        showProgressDialog(handle, activity, text);
    }
}
