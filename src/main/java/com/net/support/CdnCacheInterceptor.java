/*
 * Passes each request straight to the chain while a network is available. Offline, it serves a
 * stored JSON reply or fails. Only requests whose X-CDN header is "1" are looked up, by md5 hex of
 * their url and, failing that, of the same path under CdnSettings' current base url. A hit is
 * wrapped as a 200 response built locally. A miss lowers RouteState.cdnCount or
 * RouteState.apiCount and throws NetworkException. Any throwable leaves through sneakyThrow as
 * itself.
 */
package com.net.support;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;
import com.Ua.k;
import com.connectivity.ContextUnwrapper;
import com.zenlavia.CdnSettings;
import com.logging.Trace;
import com.outline.BuilderAppendHelper;
import com.tracking.ActivityTracker;

import java.io.File;
import java.io.FileInputStream;
import java.util.regex.Pattern;

public final class CdnCacheInterceptor implements Interceptor {
    /**
     * Matches the scheme, then host characters (word, dash, dot and colon for a port) and the next
     * slash, so replaceFirst leaves only the path and query.
     */
    public static final Pattern HOST_PATTERN = Pattern.compile("https?://[\\w\\-\\.\\:]+/");

    @Override
    public final Response intercept(Chain chain) {
        try {
            boolean networkAvailable = ContextUnwrapper.isNetworkAvailable(ActivityTracker.application());
            okhttp3.Request request = chain.request();
            if (!networkAvailable) {
                k.e("request", request);
                Headers headers = request.headers();
                boolean isCdn = "1".equals(headers.get("X-CDN"));
                File cacheFile = null;
                // Offline: look for a cached copy under the request url, then under the CDN url
                if (isCdn) {
                    HttpUrl url = request.url();
                    k.e("url", url);
                    String urlString = url.toString();
                    String hash = okio.ByteString.encodeUtf8(urlString).md5().hex();
                    // Cache files live at cacheDir/api/<md5 hex of url>.1, and a file counts only
                    // if it exists and is not empty.
                    File directFile = new File(ActivityTracker.application().getCacheDir(), BuilderAppendHelper.concat("api/", hash, ".1"));
                    if (directFile.exists() && directFile.length() > 0L) {
                        cacheFile = directFile;
                    } else {
                        // A null base url means there is no CDN fallback, so a miss on the direct
                        // file ends the lookup.
                        String baseUrl = CdnSettings.current.baseUrl();
                        File cdnFile;
                        if (baseUrl != null) {
                            String path = HOST_PATTERN.matcher(urlString).replaceFirst("");
                            // Trailing slashes on the base are trimmed, so exactly one slash joins
                            // it to the path.
                            String cdnUrl = baseUrl.replaceAll("/+$", "") + "/" + path;
                            k.e("<this>", cdnUrl);
                            // The CDN key hashes the url as HttpUrl rebuilds it, not the raw joined
                            // string.
                            String cdnHash = okio.ByteString.encodeUtf8(HttpUrl.get(cdnUrl).toString()).md5().hex();
                            cdnFile = new File(ActivityTracker.application().getCacheDir(), BuilderAppendHelper.concat("api/", cdnHash, ".1"));
                        } else {
                            cdnFile = null;
                        }
                        if (cdnFile != null && cdnFile.exists() && cdnFile.length() > 0L) {
                            cacheFile = cdnFile;
                        }
                    }
                }
                // The whole file is read into memory and Content-Length is set to its byte count.
                // The reply carries code 200, message "cache api" and HTTP/1.0, with the original
                // request attached.
                if (cacheFile != null) {
                    okhttp3.MediaType mediaType = okhttp3.MediaType.get("application/json");
                    FileInputStream stream = new FileInputStream(cacheFile);
                    byte[] bytes;
                    try {
                        bytes = kotlin.io.ByteStreamsKt.readBytes(stream);
                    } catch (Throwable th) {
                        // Closes the stream before rethrowing a read failure; the success path
                        // closes it after reading.
                        stream.close();
                        throw th;
                    }
                    stream.close();
                    long length = bytes.length;
                    ResponseBody body = ResponseBody.create(mediaType, bytes);
                    Response.Builder p = new Response.Builder();
                    p.header("Content-Type", String.valueOf(mediaType));
                    p.header("Content-Length", String.valueOf(length));
                    p.code(200).message("cache api").body(body);
                    Protocol protocol = Protocol.HTTP_1_0;
                    k.e("protocol", protocol);
                    p.protocol(protocol).request(request);
                    return p.build();
                }
                // Reached offline by non-CDN requests and CDN misses alike; the X-CDN header is
                // read again to choose which counter to lower.
                boolean isCdnRequest = "1".equals(headers.get("X-CDN"));
                int floor = -1;
                // Counts down the remaining attempts, never below -1
                if (isCdnRequest) {
                    int cdnCount = RouteState.cdnCount;
                    int next = cdnCount - 1;
                    // Example: cdnCount 0 becomes -1; at -1, next is -2 and clamps back to -1.
                    // Trace.logCount receives the value from before the decrement.
                    int clamped = next >= -1 ? next : floor;
                    Trace.logCount(cdnCount, "xxx ");
                    RouteState.cdnCount = clamped;
                } else {
                    int next = RouteState.apiCount - 1;
                    RouteState.apiCount = next >= -1 ? next : floor;
                }
                // Thrown on every offline path that has no cache hit, after the counter update.
                throw new NetworkException();
            }
            return chain.proceed(request);
        } catch (Throwable thrown) {
            // Rethrown unchanged, so NetworkException and file IOExceptions reach the caller as
            // themselves even though intercept declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
