/*
 * Hands out Retrofit services bound to the base URL of the line in use, and rebuilds Retrofit when
 * that URL changes. All services share one Moshi and one OkHttp client. The synchronized methods
 * stop a rebuild and service creation from interleaving. A service made before a line switch keeps
 * its old base URL.
 */
package com.api

import com.common.DomainStore
import com.common.LocalInitData
import com.milanix.novel.video.data.MovieListItemAdapter
import com.net.support.CdnCacheInterceptor
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit

/** Retrofit services on the line in use: a new line gives new services. */
object ApiFactory {
    /**
     * Moshi tries adapters in the order they were added, so MovieListItemAdapter is used before
     * the reflective Kotlin factory.
     */
    @JvmField
    val moshi: Moshi = Moshi.Builder().add(MovieListItemAdapter).add(KotlinJsonAdapterFactory()).build()

    @JvmField
    val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(15, TimeUnit.SECONDS)
        .addInterceptor(CdnCacheInterceptor())
        .build()

    private var baseUrl = ""
    private var retrofit: Retrofit? = null

    @JvmStatic
    @Synchronized
    fun <T> create(service: Class<T>): T = retrofit().create(service)

    /** The Retrofit of the line in use. */
    @JvmStatic
    @Synchronized
    fun retrofit(): Retrofit {
        // With no chosen line, this falls back to the first line of the init data; an empty list
        // throws.
        val url = (DomainStore.currentLine() ?: LocalInitData.get().lines.first()).url
        // Rebuilds only on first use or when the URL changes. For example, a switch from line A to
        // line B rebuilds once, and later calls reuse that Retrofit.
        if (retrofit == null || url != baseUrl) {
            baseUrl = url
            retrofit = Retrofit.Builder().baseUrl(url).client(client)
                .addCallAdapterFactory(com.apicall.ApiCall.FACTORY)
                .addConverterFactory(MoshiConverterFactory.create(moshi)).build()
        }
        return retrofit!!
    }
}
