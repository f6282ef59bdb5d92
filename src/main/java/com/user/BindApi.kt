package com.user

import com.c.data.XuSimpleNullResult
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** Binds this device's account with a bind code. */
interface BindApi {
    @FormUrlEncoded
    @POST("user/bind")
    fun bind(@Field("code") code: String): Call<XuSimpleNullResult<Boolean>>
}
