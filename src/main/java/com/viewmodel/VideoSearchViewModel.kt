/*
 * Loads video search's hot keys on the IO dispatcher into a private MutableStateFlow. Callers
 * collect them through the read-only results, which starts as an empty list.
 */
package com.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixsavo.api.VideoApi
import com.milanix.novel.video.data.VideoHotKey
import com.network.ServiceLocator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** The hot search keys of video search. */
class VideoSearchViewModel : ViewModel() {
    private val hotKeys = MutableStateFlow<List<VideoHotKey>>(emptyList())
    val results: StateFlow<List<VideoHotKey>> = hotKeys

    fun load() {
        viewModelScope.launch(Dispatchers.IO) {
            val body = runCatching { ServiceLocator.get(VideoApi::class.java).getHotSearchKeys().execute().body() }.getOrNull()
            // A failed call, null body or unsuccessful reply keeps the previous keys, so results
            // stays empty until a load succeeds.
            if (body != null && body.isSuccess()) hotKeys.value = body.data
        }
    }
}
