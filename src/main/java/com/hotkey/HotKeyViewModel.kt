/*
 * Fetches the comic hot search keys once, as soon as the holder is constructed, and hands them to
 * observers through the result LiveData.
 */
package com.hotkey

import androidx.lifecycle.MutableLiveData
import com.api.ApiFactory
import com.api.ComicApi
import com.c.data.XuSimpleResult
import com.milanix.novel.comic.data.HotKey
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The hot search keys, loaded when made. */
class HotKeyViewModel {
    val result = MutableLiveData<List<HotKey>>()

    init {
        ApiFactory.create(ComicApi::class.java).getComicHotKeys().enqueue(object : Callback<XuSimpleResult<List<HotKey>>> {
            override fun onResponse(call: Call<XuSimpleResult<List<HotKey>>>, response: Response<XuSimpleResult<List<HotKey>>>) {
                // Only a present body whose isSuccess() holds is posted; an absent body or an
                // unsuccessful result leaves result without a new value. postValue may be called
                // from any thread.
                response.body()?.takeIf { it.isSuccess() }?.let { result.postValue(it.data) }
            }

            // A network failure is dropped, so observers then never get a value.
            override fun onFailure(call: Call<XuSimpleResult<List<HotKey>>>, t: Throwable) {}
        })
    }
}
