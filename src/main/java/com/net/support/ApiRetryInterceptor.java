/*
 * Reads the JSON status code from successful responses that are not marked as downloads. Depending
 * on that code, it may replace the response or run a callback before returning it. The body is
 * examined through a peeked copy of its source, so the response handed back still has an unread
 * body. State lives in two per-call flags plus the static retriedOnce.
 */
package com.net.support;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import com.zenlavia.Logger;
import com.logging.Trace;
import com.retry.RetryAction;
import com.Ta.a;

import org.json.JSONObject;

public final class ApiRetryInterceptor implements Interceptor {
    /**
     * This flag is shared by every instance. The first 40401 retry clears it, and no later call
     * retries until something sets it back to true.
     */
    public static boolean retriedOnce = true;

    public final RetryAction retryAction;
    public final a done;

    public ApiRetryInterceptor(RetryAction unusedAction, RetryAction retryAction, a done) {
        this.retryAction = retryAction;
        this.done = done;
    }

    @Override
    public final Response intercept(Chain chain) throws java.io.IOException {
        Request.Builder builder = chain.request().newBuilder();
        Request request = builder.build();
        Response response = chain.proceed(request);
        // A request header N-Download of "1" skips the loop, so download bodies are never read
        // here.
        boolean isDownload = "1".equals(request.header("N-Download"));
        Trace.logFlag("json => isDD -", isDownload);
        boolean firstRetry = true;
        boolean firstDone = true;
        // Inspects the "code" of successful responses: 40401 re-sends the request once, 40403 runs the done callback once
        while (response.isSuccessful() && !isDownload) {
            String json = null;
            ResponseBody body = response.body();
            okio.BufferedSource source;
            java.io.InputStream stream;
            if (body != null && (source = body.source()) != null) {
                okio.BufferedSource buffered = source.peek();
                stream = buffered.inputStream();
            } else {
                stream = null;
            }
            if (stream != null) {
                json = new String(kotlin.io.ByteStreamsKt.readBytes(stream), kotlin.text.Charsets.UTF_8);
            }
            if (stream != null) {
                stream.close();
            }
            if (json == null || json.length() == 0) {
                json = "{}";
            }
            int code;
            try {
                code = new JSONObject(json).optInt("code");
            } catch (Throwable th) {
                Logger.log("json => " + response.request().url() + " " + th.getMessage());
                th.printStackTrace();
                code = 0;
            }
            if (code == 40401 && firstRetry && retriedOnce) {
                retriedOnce = false;
                this.retryAction.invoke();
                response.close();
                // Trace: a first reply {"code":40401} is closed and the request is sent again. If
                // that second reply has 40403, done runs and the loop reads the same body again.
                // It then finds firstDone false and breaks, returning the second reply.
                response = chain.proceed(builder.build());
                firstRetry = false;
                continue;
            }
            if (code != 40403 || !firstDone) {
                break;
            }
            this.done.invoke();
            firstDone = false;
        }
        return response;
    }
}
