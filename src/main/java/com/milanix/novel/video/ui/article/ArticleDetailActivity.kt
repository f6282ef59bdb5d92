/*
 * Shows one article whose id is read through a StringPreference delegate. initView wires the back
 * button, the retry of the error state and the comments entry. loadData fetches the detail and, on
 * success, switches ProgressController to content and fills the views; on failure it shows the
 * error state, whose retry calls loadData(true) again.
 */
package com.milanix.novel.video.ui.article

import android.net.Uri
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.text.HtmlCompat
import com.c.ui.arch.XuArchActivity
import com.fendarel.Router
import com.ixsavo.api.ArticleApi
import com.milanix.novel.video.R
import com.network.ServiceLocator
import com.preference.StringPreference
import com.progress.ProgressController
import com.request.RequestUtils
import com.views.bindView

/** An article (route `article/detail?articleId=`): its title, date and body, and the way to its comments. */
class ArticleDetailActivity : XuArchActivity(R.layout.activity_article_detail) {
    private val articleId: String by StringPreference("", 2)
    private val toolbar: Toolbar by bindView(R.id.toolbar)
    private val tvTitle: TextView by bindView(R.id.tv_title)
    private val tvTime: TextView by bindView(R.id.tv_time)
    private val tvContent: TextView by bindView(R.id.tv_content)
    private val btnComments: TextView by bindView(R.id.btn_comments)
    private val state by lazy { ProgressController(this) }

    override fun initView() {
        toolbar.setNavigationOnClickListener { finish() }
        // The retry reloads with refresh set to true.
        state.getStateView().onRetryClick = android.view.View.OnClickListener { loadData(true) }
        // The comments route carries the same id, so the comment list matches this article.
        btnComments.setOnClickListener { Router.open(this, Uri.parse("article/comments?articleId=$articleId")) }
    }

    override fun loadData(refresh: Boolean) {
        // The CDN path groups articles by thousands of their id.
        val call = ServiceLocator.get(ArticleApi::class.java).getArticleDetail((articleId.toIntOrNull() ?: 0) / 1000, articleId)
        RequestUtils.launch(call, this) { detail ->
            state.showContent()
            tvTitle.text = detail.title
            tvTime.text = detail.createdAtText
            // The comment_entry string is formatted with the count, so the button text follows the
            // detail's commentCount.
            btnComments.text = getString(R.string.comment_entry, detail.commentCount)
            // The body arrives as HTML and is rendered as Spanned text in compact mode, which puts
            // fewer blank lines between blocks.
            tvContent.text = HtmlCompat.fromHtml(detail.content, HtmlCompat.FROM_HTML_MODE_COMPACT)
        }.onError = { state.showError() }
    }
}
