/*
 * IOException with one fixed message, thrown by CdnCacheInterceptor when offline.
 */
package com.net.support;

import java.io.IOException;

public final class NetworkException extends IOException {
    public NetworkException() {
        super("网络异常，请检查网络状态");
    }
}
