package com.net.support;

import com.Ea.o;
import com.Hc.B;
import com.Hc.C;
import com.Hc.D;
import com.Hc.E;
import com.Hc.J;
import com.Hc.L;
import com.Hc.P;
import com.Hc.Q;
import com.Hc.S;
import com.Ua.k;
import com.W1.s;
import com.bb.F;
import com.connectivity.ContextUnwrapper;
import com.zenlavia.CdnSettings;
import com.zenlavia.HttpClients;
import com.lc.n;
import com.lc.q;
import com.logging.Trace;
import com.text.BuilderAppendHelper;
import com.tracking.ActivityTracker;

import java.io.File;
import java.io.FileInputStream;
import java.util.regex.Pattern;

/**
 * Online requests pass straight through; offline ones are answered from the api cache or fail with
 * NetworkException.
 */
public final class CdnCacheInterceptor implements E {
    /**
     * Matches the scheme, the host and an optional port, up to the slash after them.
     */
    public static final n HOST_PATTERN = new n("https?://[\\w\\-\\.\\:]+/");

    @Override // com.Hc.E
    public final Q a(com.Nc.e chain) {
        try {
            boolean networkAvailable = ContextUnwrapper.isNetworkAvailable(ActivityTracker.application());
            com.B7.c request = chain.e;
            if (!networkAvailable) {
                k.e("request", request);
                o cdnHeader = new o("X-CDN", "1");
                B headers = (B) request.c;
                // Only requests tagged "X-CDN: 1" may be served from cache.
                boolean isCdn = com.Ga.n.w0(cdnHeader, headers);
                File cacheFile = null;
                // Offline: look for a cached copy under the request url, then under the CDN url
                if (isCdn) {
                    D url = (D) request.b_2;
                    k.e("url", url);
                    String urlString = url.i;
                    String hash = com.Wc.j.c(urlString).md5().hex();
                    // Cache files live at cacheDir/api/<md5 hex of url>.1, and a file counts only
                    // if it exists and F.T of it is positive.
                    File directFile = new File(ActivityTracker.application().getCacheDir(), BuilderAppendHelper.concat("api/", hash, ".1"));
                    if (directFile.exists() && F.T(directFile) > 0L) {
                        cacheFile = directFile;
                    } else {
                        J client = HttpClients.client;
                        String baseUrl = CdnSettings.current.baseUrl();
                        File cdnFile;
                        if (baseUrl != null) {
                            // Drops the scheme and host but keeps the path and query, so the same
                            // path can be looked up under the CDN base url.
                            String path = HOST_PATTERN.replace(urlString, "");
                            String cdnUrl = q.R0(baseUrl, '/') + "/" + path;
                            k.e("<this>", cdnUrl);
                            C urlBuilder = new C();
                            urlBuilder.d(null, cdnUrl);
                            // The CDN key hashes the url as C rebuilds it, not the raw joined
                            // string.
                            String cdnHash = com.Wc.j.c(urlBuilder.b().i).md5().hex();
                            cdnFile = new File(ActivityTracker.application().getCacheDir(), BuilderAppendHelper.concat("api/", cdnHash, ".1"));
                        } else {
                            cdnFile = null;
                        }
                        if (cdnFile != null && cdnFile.exists() && F.T(cdnFile) > 0L) {
                            cacheFile = cdnFile;
                        }
                    }
                }
                if (cacheFile != null) {
                    Pattern mediaTypePattern = com.Hc.F.d;
                    com.Hc.F mediaType = com.Hc.d.i("application/json");
                    FileInputStream stream = new FileInputStream(cacheFile);
                    byte[] bytes;
                    try {
                        bytes = s.R(stream);
                    } catch (Throwable th) {
                        // The stream is also closed on failure, before the error is rethrown.
                        com.a.a.g(stream, th);
                        throw th;
                    }
                    stream.close();
                    com.Wc.g buffer = new com.Wc.g();
                    buffer.p0(bytes);
                    long length = bytes.length;
                    // Builds a synthetic 200 response with status text "cache api" over HTTP/1.0,
                    // taking the body and length from the cached bytes.
                    S body = new S(mediaType, length, buffer, 0);
                    P p = new P();
                    p.c("Content-Type", String.valueOf(mediaType));
                    p.c("Content-Length", String.valueOf(length));
                    p.c = 200;
                    p.d = "cache api";
                    p.g = body;
                    L protocol = L.HTTP_1_0;
                    k.e("protocol", protocol);
                    p.b = protocol;
                    p.a = request;
                    return p.a();
                }
                boolean isCdnRequest = com.Ga.n.w0(new o("X-CDN", "1"), headers);
                int floor = -1;
                // Counts down the remaining attempts, never below -1
                if (isCdnRequest) {
                    int cdnCount = RouteState.cdnCount;
                    int next = cdnCount - 1;
                    // Clamps at -1, so a count of 0 becomes -1 and -1 stays -1.
                    int clamped = next >= -1 ? next : floor;
                    Trace.logCount(cdnCount, "xxx ");
                    RouteState.cdnCount = clamped;
                } else {
                    // Requests without the CDN tag spend the api counter instead.
                    int next = RouteState.apiCount - 1;
                    RouteState.apiCount = next >= -1 ? next : floor;
                }
                throw new NetworkException();
            }
            return chain.b(request);
        } catch (Throwable thrown) {
            // Rethrows any throwable unchanged, so NetworkException reaches the caller unwrapped
            // even though the checked type is not declared.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
