/*
 * Two separate server fetches feed LiveData with recommendation lists. fetch asks the comic API
 * for the comicId that bindIntent read, publishes the list shuffled, and moves statusLive from
 * LOADING to DONE or FAILED. loadByCategory asks the book API for a category's recommendation
 * block and publishes its items shuffled. bindIntent must run before fetch, or the request carries
 * an empty id.
 */
package com.recommend

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.api.ApiFactory
import com.api.ComicApi
import com.milanix.novel.book.data.BookBlock
import com.milanix.novel.book.data.BookCommon
import com.milanix.novel.comic.data.ComicCommon
import com.milanix.novel.network.BookApi
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.c.data.XuSimpleResult

/** Comics recommended after the one in the intent (extra comicId); novels recommended for a category. */
class RecommendViewModel : ViewModel() {
    private var comicId = ""
    val recommendLive = MutableLiveData<List<ComicCommon>>()
    val statusLive = MutableLiveData<Int>()

    fun bindIntent(intent: Intent) {
        comicId = intent.getStringExtra("comicId").orEmpty()
    }

    fun fetch() {
        // This is set with value, so fetch has to be called on the main thread; the callbacks
        // below use postValue instead.
        statusLive.value = LOADING
        ApiFactory.create(ComicApi::class.java).getComicRecommend(comicId).enqueue(object : Callback<XuSimpleResult<List<ComicCommon>>> {
            override fun onResponse(call: Call<XuSimpleResult<List<ComicCommon>>>, response: Response<XuSimpleResult<List<ComicCommon>>>) {
                // A missing body and a non-success envelope both give null, and both end in
                // FAILED. A successful empty list still counts as DONE.
                val list = response.body()?.takeIf { it.isSuccess() }?.data
                if (list != null) recommendLive.postValue(list.shuffled())
                statusLive.postValue(if (list != null) DONE else FAILED)
            }

            override fun onFailure(call: Call<XuSimpleResult<List<ComicCommon>>>, t: Throwable) = statusLive.postValue(FAILED)
        })
    }

    /** Novels recommended for the reader's category (the server's recommendation block), a fresh order each time. */
    val recommendations = MutableLiveData<List<BookCommon>>()

    fun loadByCategory(categoryId: Int) {
        ApiFactory.create(BookApi::class.java).blockBooks(RECOMMEND_BLOCK, categoryId.toString()).enqueue(object : Callback<BookBlock> {
            override fun onResponse(call: Call<BookBlock>, response: Response<BookBlock>) {
                // A null body leaves recommendations as they were. A failure in onFailure is
                // dropped, so this fetch has no status to watch.
                response.body()?.let { recommendations.postValue(it.items.shuffled()) }
            }

            override fun onFailure(call: Call<BookBlock>, t: Throwable) = Unit
        })
    }

    companion object {
        const val RECOMMEND_BLOCK = "10001"

        /**
         * These are the states statusLive takes.
         */
        const val LOADING = 0
        const val DONE = 1
        const val FAILED = 2
    }
}
