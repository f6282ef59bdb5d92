package com.belvelor;

import com.Hc.D;
import com.Hc.u;
import com.Mc.j;
import com.Ua.k;
import com.zenlavia.Logger;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;

/**
 * Each hook logs a bracketed event name and the exception under ((D) call.u.b_2).i.
 */
public final class LoggingEventListener extends u {
    @Override
    public final void a(j call, IOException ioe) {
        k.e("call", call);
        // Unlike the other hooks, this one neither calls super nor checks ioe. A null ioe appears
        // as "null".
        Logger.log(((D) call.u.b_2).i, "[callFailed][" + ioe + "]");
    }

    @Override
    public final void b(j call, InetSocketAddress inetSocketAddress, Proxy proxy, IOException ioe) {
        k.e("call", call);
        k.e("inetSocketAddress", inetSocketAddress);
        super.b(call, inetSocketAddress, proxy, ioe);
        // getHostString avoids the reverse name lookup that getHostName may trigger.
        Logger.log(((D) call.u.b_2).i, "[connectFailed][" + inetSocketAddress.getHostString() + "][" + ioe + "]");
    }

    @Override
    public final void c(j call, IOException ioe) {
        k.e("call", call);
        k.e("ioe", ioe);
        super.c(call, ioe);
        Logger.log(((D) call.u.b_2).i, "[requestFailed][" + ioe + "]");
    }

    @Override
    public final void d(j call, IOException ioe) {
        k.e("call", call);
        k.e("ioe", ioe);
        super.d(call, ioe);
        Logger.log(((D) call.u.b_2).i, "[responseFailed][" + ioe + "]");
    }
}
