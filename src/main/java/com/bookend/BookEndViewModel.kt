/*
 * Holds the end page's state. handleIntent stores the bookId extra, or "" if it is missing. load
 * asks the server for the category list and publishes it in content, with the outcome in status as
 * LOADING, DONE or FAILED.
 */
package com.bookend

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.c.data.XuSimpleResult as SimpleData
import com.milanix.novel.book.data.BookCategory
import com.milanix.novel.network.BookApi
import com.network.ServiceLocator
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The end page of a novel (extra bookId): the novel categories to go on with, and the load status. */
class BookEndViewModel : ViewModel() {
    var bookId = ""
    val content = MutableLiveData<List<BookCategory>>()
    val status = MutableLiveData<Int>()

    fun handleIntent(intent: Intent) {
        bookId = intent.getStringExtra("bookId").orEmpty()
    }

    fun load() {
        // This is set directly, so load must run on the main thread; the callback uses postValue
        // instead.
        status.value = LOADING
        ServiceLocator.get(BookApi::class.java).categoryList().enqueue(object : Callback<SimpleData<List<BookCategory>>> {
            override fun onResponse(call: Call<SimpleData<List<BookCategory>>>, response: Response<SimpleData<List<BookCategory>>>) {
                // A missing body, a nonzero code or null data all count as failure, and then
                // content keeps its previous value.
                val list = response.body()?.takeIf { it.isSuccess() }?.data
                if (list != null) content.postValue(list)
                status.postValue(if (list != null) DONE else FAILED)
            }

            override fun onFailure(call: Call<SimpleData<List<BookCategory>>>, t: Throwable) = status.postValue(FAILED)
        })
    }

    companion object {
        const val LOADING = 0
        const val DONE = 1
        const val FAILED = 2
    }
}
