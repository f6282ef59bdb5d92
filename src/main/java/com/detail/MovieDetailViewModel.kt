package com.detail

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.c.data.MovieLog
import com.ixsavo.api.MovieApi
import com.milanix.novel.video.data.MovieDetail
import com.milanix.novel.video.data.MoviePlayLineItem
import com.prefs.LinePreferences
import com.request.RequestUtils
import com.service.ServiceLocator
import kotlinx.coroutines.launch

/**
 * The movie detail page's state: which movie (from the route's extras), its detail from the server, the play
 * line and address in use, and the events the page observes.
 */
class MovieDetailViewModel : ViewModel() {
    val reloadEvent = MutableLiveData<Any>()
    var fromType = "default"
    var fromId = "0"
    var movieId = ""
    var startTime = 0L
    var detail: MovieDetail? = null
    var playUrl = ""
    var playSource = ""
    var playSourceId = ""
    var lineId = ""
    var skipAdOnce = false
    var skipSeconds = 0
    var watchSeconds = 0
    var reportCount = 0
    var loading = false
        private set

    val bookmarkResult = MutableLiveData<Any>()
    /** A line is chosen and the page may hand its address to the player. */
    val playReady = MutableLiveData<Any>()
    val detailResult = MutableLiveData<MovieDetail>()
    /** true when the detail loaded, false when it failed. */
    val loadFinished = MutableLiveData<Boolean>()
    val payCoinResult = MutableLiveData<Any>()
    /** The answer of an unlock (purchase): true, or the server's message. */
    val unlockResult = MutableLiveData<Any>()
    private val loadingTitleData = MutableLiveData<String>()
    val loadingTitle: LiveData<String> = loadingTitleData
    val historyResult = MutableLiveData<Any>()
    val startEvent = MutableLiveData<Any>()
    val movieDetail = MutableLiveData<MovieDetail>()
    val topicChanged = MutableLiveData<Any>()
    /** A comment or reply was posted, liked or deleted: the comment list reloads. */
    val commentChanged = MutableLiveData<Any>()

    private val reloadObserver = Observer<Any> { load() }

    init {
        reloadEvent.observeForever(reloadObserver)
    }

    override fun onCleared() {
        reloadEvent.removeObserver(reloadObserver)
    }

    private fun api() = ServiceLocator.get(MovieApi::class.java)

    /** Reads the route's extras (movieId, optional source / sourceId / position in s) and loads the first time. */
    fun parseIntent(intent: Intent) {
        intent.getStringExtra("movieId")?.let { movieId = it }
        playSource = intent.getStringExtra("source") ?: playSource
        playSourceId = intent.getStringExtra("sourceId") ?: playSourceId
        intent.getStringExtra("position")?.toIntOrNull()?.let { skipSeconds = it }
        if (detail == null && !loading) load()
    }

    fun prepare() {
        skipAdOnce = false
        skipSeconds = 0
    }

    fun load() {
        val id = movieId
        loading = true
        loadingTitleData.value = ""
        viewModelScope.launch {
            val result = runCatching { api().getMovieDetail(idDiv(id), id) }
            loading = false
            val d = result.getOrNull()
            if (d == null) {
                loadFinished.value = false
                return@launch
            }
            detail = d.copy(playSource = playSource, playSourceId = playSourceId)
            chooseLine(d.playUrl)
            loadingTitleData.value = d.title
            movieDetail.value = detail!!
            detailResult.value = detail!!
            loadFinished.value = true
            // A locked movie gets no address: it stays locked until it is unlocked or the user is VIP.
            if (d.canPlayFullDetail()) playReady.value = Any()
        }
    }

    /** The line used last has priority, then the server's selected one, then the first. */
    private fun chooseLine(lines: List<MoviePlayLineItem>) {
        val item = lines.firstOrNull { it.lineId == LinePreferences.lastLineId }
            ?: lines.firstOrNull { it.selected } ?: lines.firstOrNull()
        lineId = item?.lineId ?: ""
        playUrl = item?.url ?: ""
    }

    /** Another line of the same movie: remembered, and played from where the user is (skipSeconds). */
    fun setPlayLine(line: MoviePlayLineItem) {
        lineId = line.lineId
        playUrl = line.url
        LinePreferences.lastLineId = line.lineId
        skipAdOnce = true
        if (detail?.canPlayFullDetail() == true) playReady.value = Any()
    }

    /** The watch record at [position] (s), sent to the server; null before the detail is there. */
    fun createLog(position: Int): MovieLog? {
        val d = detail ?: return null
        if (startTime > 0) watchSeconds += ((System.currentTimeMillis() - startTime) / 1000L).toInt()
        startTime = System.currentTimeMillis()
        val log = MovieLog(d.id, position, watchSeconds, lineId, fromType, fromId)
        api().logMovie(log).enqueue(object : retrofit2.Callback<com.c.data.XuSimpleNullResult<Boolean>> {
            override fun onResponse(call: retrofit2.Call<com.c.data.XuSimpleNullResult<Boolean>>, response: retrofit2.Response<com.c.data.XuSimpleNullResult<Boolean>>) {}
            override fun onFailure(call: retrofit2.Call<com.c.data.XuSimpleNullResult<Boolean>>, t: Throwable) {}
        })
        return log
    }

    /** Unlocks the movie with gold (POST movie/buy); a success reloads it, a refusal is [unlockResult]'s message. */
    fun buy(owner: androidx.lifecycle.LifecycleOwner) {
        RequestUtils.launch(api().buyMovie(movieId), owner) {
            if (it.isSuccess()) {
                unlockResult.value = true
                load()
            } else {
                unlockResult.value = it.message
            }
        }.onError = { unlockResult.value = it.message ?: it.toString() }
    }

    fun reportError() {
        reportCount++
        api().reportMovie(movieId, "play_error", lineId).enqueue(object : retrofit2.Callback<com.c.data.XuSimpleNullResult<Boolean>> {
            override fun onResponse(call: retrofit2.Call<com.c.data.XuSimpleNullResult<Boolean>>, response: retrofit2.Response<com.c.data.XuSimpleNullResult<Boolean>>) {}
            override fun onFailure(call: retrofit2.Call<com.c.data.XuSimpleNullResult<Boolean>>, t: Throwable) {}
        })
    }

    companion object {
        /** The bucket of an id in the static paths: id / 1000. */
        @JvmStatic
        fun idDiv(id: String): Int = (id.toIntOrNull() ?: 0) / 1000
    }
}
