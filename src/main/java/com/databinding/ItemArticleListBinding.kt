/*
 * Binds one article row. setVariable takes an ArticleCommon, keeps it in item and fills the title,
 * summary and date text. It then sets the row's tap to open that article's detail route.
 */
package com.databinding

import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.fendarel.Router
import com.milanix.novel.video.R
import com.milanix.novel.video.data.ArticleCommon

/** item_article_list: an article's title, summary and date; a tap opens the article. */
class ItemArticleListBinding(root: View) : ViewDataBinding(root) {
    val tvTitle: TextView = root.findViewById<TextView>(R.id.tv_title)!!
    val tvSummary: TextView = root.findViewById<TextView>(R.id.tv_summary)!!
    val tvTime: TextView = root.findViewById<TextView>(R.id.tv_time)!!
    var item: ArticleCommon? = null

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        // Only variable id 4 is bound; any other id returns false and leaves the row unchanged.
        if (variableId != 4) return false
        val article = value as ArticleCommon
        item = article
        tvTitle.text = article.title
        tvSummary.text = article.summary
        tvTime.text = article.createdAtText
        // Each bind replaces the last listener, so a recycled row opens the article bound last; id
        // 42 gives the route article/detail?articleId=42.
        root.setOnClickListener { Router.open(it.context, Uri.parse("article/detail?articleId=${article.id}")) }
        return true
    }
}
