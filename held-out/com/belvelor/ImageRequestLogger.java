/*
 * Logs the outcomes of image requests, and kind picks the style: kind 0 logs only errors, through
 * HashHelper.logConcat, while any other kind logs both successes and errors through
 * ViewUtils.debugLog.
 */
package com.belvelor;

import com.M2.k;
import com.M2.r;
import com.sybelix.HashHelper;
import com.lc.q;
import com.text.BuilderAppender;
import com.dalvivel.ViewUtils;

public final class ImageRequestLogger implements com.C2.e {
    public final int kind;

    public ImageRequestLogger(int kind) {
        this.kind = kind;
    }

    private final void onRequestStarted(k request, r result) {
    }

    @Override
    public final void P(k request, r result) {
        switch (this.kind) {
            case 0:
                break;
            default: {
                com.Ua.k.e("request", request);
                // String.valueOf turns a null request.e into the text "null" instead of throwing.
                String data = String.valueOf(request.e);
                ViewUtils.debugLog(BuilderAppender.builderOf("event onSuccess ", q.J0('/', data, data), " -> ").append(result.c).toString());
                break;
            }
        }
    }

    @Override
    public final void s(k request, com.M2.f result) {
        switch (this.kind) {
            case 0:
                com.Ua.k.e("request", request);
                com.Ua.k.e("result", result);
                // Kind 0 marks errors with the CoilEvent onError prefix; other kinds use the
                // plainer event onError prefix.
                HashHelper.logConcat("CoilEvent onError ", result.c.getMessage());
                return;
            default:
                com.Ua.k.e("request", request);
                com.Ua.k.e("result", result);
                ViewUtils.debugLog("event onError " + result.c.getMessage());
                return;
        }
    }
}
