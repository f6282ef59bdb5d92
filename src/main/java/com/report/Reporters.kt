package com.report

import com.c.data.VideoLog
import com.c.data.XuSimpleNullResult
import com.ixsavo.api.VideoApi
import com.service.ServiceLocator
import com.util.PlayCounter
import com.zenlavia.Logger
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Sends watch logs to the server (POST video/log); the answer is not needed. */
object LogReporter {
    fun upload(log: VideoLog) {
        ServiceLocator.get(VideoApi::class.java).logVideo(log).enqueue(object : Callback<XuSimpleNullResult<Boolean>> {
            override fun onResponse(call: Call<XuSimpleNullResult<Boolean>>, response: Response<XuSimpleNullResult<Boolean>>) {}
            override fun onFailure(call: Call<XuSimpleNullResult<Boolean>>, t: Throwable) {}
        })
    }
}

/** Notes a counted play of a count-limited video (today's count). */
object PlayReporter {
    @JvmStatic
    fun report() {
        Logger.log("count-limited plays today: " + PlayCounter.todayList().size)
    }
}
