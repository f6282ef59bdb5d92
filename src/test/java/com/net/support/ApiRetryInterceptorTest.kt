/*
 * Checks how ApiRetryInterceptor handles codes in the response body, through a real OkHttpClient.
 * Its last interceptor, Answers, fakes each reply as HTTP 200 with a JSON body holding the next
 * queued code. The test sets ApiRetryInterceptor.retriedOnce before any call. The first call's
 * 40401 is retried once and answered with 0. A later 40401 comes back unchanged, and 40403 calls
 * the logout callback once.
 */
package com.net.support

import com.Ta.a
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import com.milanix.novel.testing.AppTestRunner

@RunWith(AppTestRunner::class)
class ApiRetryInterceptorTest {
    /** A client whose answers are the given codes in turn; [sent] counts the requests that went out. */
    private class Answers(vararg codes: Int) : Interceptor {
        /**
         * Codes are taken from the front, one per request, retries included. A fifth request would
         * find the queue empty, and removeFirst would throw.
         */
        val queue = ArrayDeque(codes.toList())
        var sent = 0
        override fun intercept(chain: Interceptor.Chain): Response {
            sent++
            return Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("{\"code\":${queue.removeFirst()}}".toResponseBody("application/json".toMediaType())).build()
        }
    }

    @Test
    fun code40401IsRetriedOncePerProcessAnd40403LogsOutOnce() {
        ApiRetryInterceptor.retriedOnce = true
        var retries = 0
        var logouts = 0
        // Four codes for four requests: 40401, then the retry's 0 for the first call, then 40401
        // and 40403 for the next two calls.
        val answers = Answers(40401, 0, 40401, 40403)
        // ApiRetryInterceptor is added before Answers, so it wraps Answers: it sees each reply and
        // can send the request again.
        val client = OkHttpClient.Builder()
            .addInterceptor(ApiRetryInterceptor(null, { retries++ }, a { logouts++ }))
            .addInterceptor(answers).build()
        fun call() = client.newCall(Request.Builder().url("http://line.invalid/api").build()).execute().body!!.string()

        assertEquals("{\"code\":0}", call())
        // The one call made two requests: the original and its retry.
        assertEquals(2, answers.sent)
        assertEquals(1, retries)
        // The second 40401 comes back unchanged and retries stays at 1.
        assertEquals("{\"code\":40401}", call())
        assertEquals(1, retries)
        assertEquals("{\"code\":40403}", call())
        assertEquals(1, logouts)
    }
}
