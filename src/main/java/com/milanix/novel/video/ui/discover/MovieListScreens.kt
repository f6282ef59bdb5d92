package com.milanix.novel.video.ui.discover

import android.app.Activity
import android.app.ProgressDialog
import com.c.data.XuSimpleResult
import com.apicall.ApiCall
import com.milanix.novel.video.R
import com.milanix.novel.video.data.MovieList
import com.request.RequestUtils
import com.state.StateHolder

/** The movie list screens' filter and sort events: [onChanged] (filter id, value) reloads the list. */
class MovieFilterEvents(val activity: Activity) {
    var onChanged: ((Any?, Any?) -> Unit)? = null
}

private val loadingDialogs = HashMap<Activity, ProgressDialog>()

/** Shows a loading dialog with [text] until the request answers. */
@Suppress("DEPRECATION")
fun Activity.showLoading(request: RequestUtils.Handle, text: String) {
    loadingDialogs[this] = ProgressDialog.show(this, null, text)
    val onError = request.onError
    request.onError = {
        hideLoadingView()
        onError?.invoke(it)
    }
}

fun Activity.hideLoadingView() {
    loadingDialogs.remove(this)?.dismiss()
}

/** The list screen's error state; a tap on it loads again through [retry]. */
fun Activity.showErrorView(retry: () -> Unit = {}) {
    StateHolder(this).apply { stateView().onRetry = retry }.showError()
}

/**
 * The filter chips of the category list: the sub-categories of [categoryId], or every tag in tag mode
 * ([hasTag]); the chip of [selectedId] is marked.
 */
fun androidx.appcompat.app.AppCompatActivity.loadFilterChips(hasTag: Boolean, categoryId: String, selectedId: String, adapter: com.multitype.MultiTypeAdapter) {
    val api = com.service.ServiceLocator.get(com.ixsavo.api.MovieApi::class.java)
    fun show(chips: List<com.milanix.novel.video.data.MovieTabItem>) {
        adapter.replaceAll(chips.onEach { it.isSelected = it.id == selectedId })
    }
    if (hasTag) {
        RequestUtils.launch(api.getAllTags(), this) { show(it.data.orEmpty().map { t -> com.milanix.novel.video.data.MovieTabItem(t.id, t.name) }) }
    } else {
        RequestUtils.launch(api.getAllCategories(), this) { all ->
            val children = all.data.orEmpty().firstOrNull { it.id == categoryId }?.children.orEmpty()
            show(children.map { c -> com.milanix.novel.video.data.MovieTabItem(c.id, c.name) })
        }
    }
}

/** Marks the chip of [id] as the chosen one in the chip lists. */
fun selectChip(id: String, vararg lists: androidx.recyclerview.widget.RecyclerView) {
    lists.forEach { l -> (l.adapter as com.multitype.MultiTypeAdapter).items.forEach { (it as? com.milanix.novel.video.data.MovieTabItem)?.isSelected = it.id == id } }
}

/**
 * The general movie list's screen over a v4 list that the server pages by its cursor: [request] asks for the
 * page after `next` ("" the first); the page's `next` ("" at the end) is the adapter's page key.
 */
abstract class MovieCursorListActivity : MovieListGeneralActivity() {
    abstract fun request(next: String): ApiCall<XuSimpleResult<MovieList>>

    override fun loadData(firstLoad: Boolean) {
        if (firstLoad) movieAdapter.setPageKey("")
        val request = RequestUtils.launch(request(movieAdapter.pageKey), this) { result ->
            hideLoadingView()
            val dto = result.data
            movieAdapter.appendOrReplace(isRefresh = firstLoad, dataList = dto.list.orEmpty())
            movieAdapter.setPageKey(dto.next)
            movieAdapter.setLoadMoreEnabled(dto.next.isNotEmpty())
        }
        request.onError = {
            if (firstLoad) showErrorView { loadData(true) }
        }
        showLoading(request, getString(R.string.common_loading))
    }
}
