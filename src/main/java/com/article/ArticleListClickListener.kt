/*
 * Routes the article list's two buttons by kind: 0 reloads from the first page, and any other
 * value closes the activity.
 */
package com.article

import android.view.View
import com.milanix.novel.video.ui.article.ArticleListActivity

/** ArticleListActivity's clicks: 0 retries the first page, 1 goes back. */
class ArticleListClickListener(private val activity: ArticleListActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> activity.loadData(true)
            else -> activity.finish()
        }
    }
}
