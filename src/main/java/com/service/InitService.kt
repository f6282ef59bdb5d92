/*
 * Retrofit call that fetches the app's start-up data from app/init.
 */
package com.service

import com.c.data.InitData
import retrofit2.Call
import retrofit2.http.GET

interface InitService {
    @GET("app/init")
    fun fetchInit(): Call<InitData>
}
