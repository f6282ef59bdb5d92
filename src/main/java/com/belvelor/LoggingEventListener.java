/*
 * Reports four kinds of OkHttp failure to Logger, one entry per failure keyed by the request URL.
 */
package com.belvelor;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.Protocol;
import com.Ua.k;
import com.zenlavia.Logger;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;

/**
 * Each hook logs a bracketed event name and the exception under call.request().url().toString().
 */
public final class LoggingEventListener extends EventListener {
    @Override
    public final void callFailed(Call call, IOException ioe) {
        k.e("call", call);
        // The message has the form [callFailed][java.net.SocketTimeoutException: timeout], because
        // the exception's toString supplies both its class and its message.
        Logger.log(call.request().url().toString(), "[callFailed][" + ioe + "]");
    }

    @Override
    public final void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException ioe) {
        k.e("call", call);
        k.e("inetSocketAddress", inetSocketAddress);
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
        // getHostString returns the host name or the literal address without a reverse lookup, so
        // logging does not wait on name resolution.
        Logger.log(call.request().url().toString(), "[connectFailed][" + inetSocketAddress.getHostString() + "][" + ioe + "]");
    }

    @Override
    public final void requestFailed(Call call, IOException ioe) {
        k.e("call", call);
        k.e("ioe", ioe);
        super.requestFailed(call, ioe);
        Logger.log(call.request().url().toString(), "[requestFailed][" + ioe + "]");
    }

    @Override
    public final void responseFailed(Call call, IOException ioe) {
        k.e("call", call);
        k.e("ioe", ioe);
        super.responseFailed(call, ioe);
        Logger.log(call.request().url().toString(), "[responseFailed][" + ioe + "]");
    }
}
