package com.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.milanix.novel.network.BookApi
import com.network.ServiceLocator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/** The search page's recommended keys. */
class SearchViewModel : ViewModel() {
    val recommendSearchKey = MutableSharedFlow<List<String>>(replay = 1)

    /** The page the search runs on (movie search: "10007"). */
    var pageId = ""

    /** The recommended items of [pageId]. */
    val results = androidx.lifecycle.MutableLiveData<List<Any>>()

    /** Loads the keys recommended for [categoryId]. */
    fun getRecommend(categoryId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = runCatching {
                ServiceLocator.get(BookApi::class.java).getSearchRecommend(categoryId).execute().body()
            }.getOrNull()
            if (result != null && result.isSuccess()) recommendSearchKey.emit(result.data.flatMap { it.words })
        }
    }
}
