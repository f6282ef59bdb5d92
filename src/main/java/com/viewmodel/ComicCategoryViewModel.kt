/*
 * Holds the comic categories as LiveData, which the search page observes. loadCategories fetches
 * the categories on the IO dispatcher and posts them.
 */
package com.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.api.ApiFactory
import com.api.ComicApi
import com.milanix.novel.comic.data.ComicCategory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The comic categories for the search page. */
class ComicCategoryViewModel : ViewModel() {
    val comicCategories = MutableLiveData<List<ComicCategory>>()

    /** Loads the categories (under [parentId], "" for all). */
    fun loadCategories(parentId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Any exception, null body or null data is swallowed, and the LiveData keeps its last
            // value. postValue is used because this runs off the main thread.
            runCatching { ApiFactory.create(ComicApi::class.java).getComicCategories().execute().body()?.data }
                .getOrNull()?.let { comicCategories.postValue(it) }
        }
    }
}
