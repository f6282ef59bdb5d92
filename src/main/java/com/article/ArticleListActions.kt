package com.article

import com.milanix.novel.video.ui.article.ArticleListActivity
import com.progress.ProgressController

/** ArticleListActivity's lazies and list callbacks: 0 gives the page-state helper, 1 loads the next page. */
class ArticleListActions(private val activity: ArticleListActivity, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> ProgressController(activity)
        else -> activity.loadData(false)
    }
}
