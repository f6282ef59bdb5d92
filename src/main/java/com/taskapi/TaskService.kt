package com.taskapi

import com.c.data.XuSimpleNullResult
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** Task rewards (the reader's reading-time reward is task "200"). */
interface TaskService {
    @FormUrlEncoded
    @POST("user/task/reward")
    fun getReward(@Field("taskId") taskId: String): Call<XuSimpleNullResult<Int>>
}
