/*
 * Declares the account and app-centre GET endpoints; getMe and myInfo request the same user/info
 * path.
 */
package com.api

import com.appcenter.AppItem
import com.c.data.Me
import com.c.data.XuSimpleResult
import retrofit2.Call
import retrofit2.http.GET

/** The account and the app centre. */
interface AppApi {
    @GET("user/info")
    fun getMe(): Call<XuSimpleResult<Me>>

    @GET("user/info")
    fun myInfo(): Call<XuSimpleResult<Me>>

    @GET("app/center")
    fun getAppCenter(): Call<XuSimpleResult<List<AppItem>>>
}
