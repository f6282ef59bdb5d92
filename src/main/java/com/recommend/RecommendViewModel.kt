package com.recommend

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.api.ApiFactory
import com.api.ComicApi
import com.milanix.novel.comic.data.ComicCommon
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.c.data.XuSimpleResult

/** Comics recommended after the one in the intent (extra comicId). */
class RecommendViewModel : ViewModel() {
    private var comicId = ""
    val recommendLive = MutableLiveData<List<ComicCommon>>()
    val statusLive = MutableLiveData<Int>()

    fun bindIntent(intent: Intent) {
        comicId = intent.getStringExtra("comicId").orEmpty()
    }

    fun fetch() {
        statusLive.value = LOADING
        ApiFactory.create(ComicApi::class.java).getComicRecommend(comicId).enqueue(object : Callback<XuSimpleResult<List<ComicCommon>>> {
            override fun onResponse(call: Call<XuSimpleResult<List<ComicCommon>>>, response: Response<XuSimpleResult<List<ComicCommon>>>) {
                val list = response.body()?.takeIf { it.isSuccess() }?.data
                if (list != null) recommendLive.postValue(list.shuffled())
                statusLive.postValue(if (list != null) DONE else FAILED)
            }

            override fun onFailure(call: Call<XuSimpleResult<List<ComicCommon>>>, t: Throwable) = statusLive.postValue(FAILED)
        })
    }

    companion object {
        const val LOADING = 0
        const val DONE = 1
        const val FAILED = 2
    }
}
