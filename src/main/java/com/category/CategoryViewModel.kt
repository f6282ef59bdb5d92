/*
 * Keeps the comic category list in a state flow that starts empty and is replaced by each
 * successful load; observers read it through categoryLive.
 */
package com.category

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.api.ApiFactory
import com.api.ComicApi
import com.milanix.novel.comic.data.ComicCategory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** The comic categories. */
class CategoryViewModel : ViewModel() {
    private val categories = MutableStateFlow<List<ComicCategory>>(emptyList())
    val categoryLive: StateFlow<List<ComicCategory>> get() = categories

    companion object {
        /** Loads the categories (under [parentId], "" for all). */
        fun loadCategory(vm: CategoryViewModel, parentId: String) {
            // The blocking execute call runs on the IO dispatcher inside viewModelScope, so it is
            // cancelled when the view model is cleared.
            vm.viewModelScope.launch(Dispatchers.IO) {
                // An exception, a missing body or missing data all leave the previous list in
                // place.
                runCatching { ApiFactory.create(ComicApi::class.java).getComicCategories().execute().body()?.data }
                    .getOrNull()?.let { vm.categories.value = it }
            }
        }
    }
}
