package com.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.appctx.AppContext
import com.bookdb.BookDbProvider
import com.milanix.novel.book.data.HotKey
import com.teltavik.dao.favorBookIds
import com.milanix.novel.network.BookApi
import com.network.ServiceLocator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/** Book data from the server. */
class BookRepository {
    /** The hot search words; nothing on failure. */
    fun getRecommendKeyWords(): Flow<List<HotKey>> = flow {
        val result = runCatching { ServiceLocator.get(BookApi::class.java).hotSearchWords().execute().body() }.getOrNull()
        if (result != null && result.isSuccess()) emit(result.data)
    }.flowOn(Dispatchers.IO)

    /** The ids of the books in the local library. */
    fun getLiveData(): LiveData<List<String>> = flow {
        emit(favorBookIds(BookDbProvider.get(AppContext.get()).bookRepository()))
    }.flowOn(Dispatchers.IO).asLiveData()
}
