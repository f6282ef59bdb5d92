package com.net.support;

import com.Ea.o;
import com.Ga.n;
import com.Hc.B;
import com.Hc.D;
import com.Hc.E;
import com.Hc.Q;
import com.Hc.T;
import com.W1.s;
import com.zenlavia.Logger;
import com.logging.Trace;
import com.retry.RetryAction;
import com.belvelor.AppServiceFactory;

import org.json.JSONObject;

public final class ApiRetryInterceptor implements E {
    /**
     * This is static, so the single 40401 retry is spent for the whole process, and nothing here
     * sets it back to true.
     */
    public static boolean retriedOnce = true;

    public final RetryAction retryAction;
    public final AppServiceFactory done;

    public ApiRetryInterceptor(RetryAction unusedAction, RetryAction retryAction, AppServiceFactory done) {
        this.retryAction = retryAction;
        this.done = done;
    }

    @Override // com.Hc.E
    public final Q a(com.Nc.e chain) {
        com.Bb.g builder = chain.e.n();
        com.B7.c request = builder.d();
        Q response = chain.b(request);
        // Requests carrying "N-Download: 1" skip the body inspection entirely.
        boolean isDownload = n.w0(new o("N-Download", "1"), (B) request.c);
        Trace.logFlag("json => isDD -", isDownload);
        boolean firstRetry = true;
        boolean firstDone = true;
        // Inspects the "code" of successful responses: 40401 re-sends the request once, 40403 runs the done callback once
        while (response.f() && !isDownload) {
            String json = null;
            T body = response.z;
            com.Wc.i source;
            com.Wc.A stream;
            if (body != null && (source = body.h()) != null) {
                com.Wc.B buffered = source.v0();
                stream = new com.Wc.A(buffered);
            } else {
                stream = null;
            }
            if (stream != null) {
                json = new String(s.R(stream), com.lc.a.a);
            }
            if (stream != null) {
                stream.close();
            }
            // An empty or absent body parses as "{}", which gives code 0.
            if (json == null || json.length() == 0) {
                json = "{}";
            }
            int code;
            try {
                code = new JSONObject(json).optInt("code");
            } catch (Throwable th) {
                Logger.log("json => " + ((D) response.c.b_2).b() + " " + th.getMessage());
                th.printStackTrace();
                // An unparseable body counts as code 0 and ends the loop.
                code = 0;
            }
            if (code == 40401 && firstRetry && retriedOnce) {
                retriedOnce = false;
                // retryAction runs before the resend, and the old response is closed before the
                // request goes out again.
                this.retryAction.invoke();
                response.close();
                response = chain.b(builder.d());
                firstRetry = false;
                continue;
            }
            if (code != 40403 || !firstDone) {
                break;
            }
            // After the callback, the next pass over the same response cannot take this branch
            // again, so the loop ends.
            this.done.invoke();
            firstDone = false;
        }
        return response;
    }
}
