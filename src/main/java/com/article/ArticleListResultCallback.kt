package com.article

import com.milanix.novel.video.data.ArticleList
import com.milanix.novel.video.ui.article.ArticleListActivity
import com.progress.ProgressController
import com.zenlavia.Logger

/**
 * A page of the article list: kind 0 gets the page, any other kind the error. [refresh] tells the
 * first page (which replaces the list and sets the page state) from a next page.
 */
class ArticleListResultCallback(
    private val refresh: Boolean,
    private val activity: ArticleListActivity,
    private val kind: Int,
) : (Any) -> Unit {
    override fun invoke(it: Any) {
        val state = activity.stateHelperLazy.value as ProgressController
        val adapter = activity.adapter
        when (kind) {
            0 -> {
                it as ArticleList
                if (refresh) {
                    if (it.list.isEmpty()) state.showEmpty() else state.showContent()
                }
                // The next page number, "" after the last page.
                if (it.next.isNotEmpty()) adapter.setPage(it.next)
                adapter.submit(it.list, it.next.isNotEmpty(), refresh)
            }

            else -> {
                it as Throwable
                Logger.log("article list $it")
                if (refresh) state.showError() else adapter.loadMoreFailed()
            }
        }
    }
}
