/*
 * Retrofit endpoint for the movie expiry times, wrapped in XuSimpleResult.
 */
package com.movie

import com.c.data.XuSimpleResult
import com.zenlavia.MovieExpiredTime
import retrofit2.Call
import retrofit2.http.GET

interface MovieApi {
    @GET("movie/expiredTimes")
    fun fetchExpiredTimes(): Call<XuSimpleResult<List<MovieExpiredTime>>>
}
