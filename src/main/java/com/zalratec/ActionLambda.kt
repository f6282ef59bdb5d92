/*
 * Packs many one-argument callbacks into a single Function1, choosing the behaviour by kind. Each
 * branch casts target and the argument to the types it expects. Most branches reload or refresh an
 * activity, while others toggle views on tab selection, on expand state or on a scroll-to-top
 * click. Each handled branch returns Unit; kind 4 throws NotImplementedError and unlisted kinds do
 * nothing. A target or argument of the wrong type throws ClassCastException.
 */
package com.zalratec

import android.view.View
import com.databinding.ActivityArticleListBinding as ArticleListBinding
import com.milanix.novel.comic.ui.detail.ComicDetailView
import com.milanix.novel.comic.ui.discover.ComicListAuthorActivity
import com.milanix.novel.comic.ui.discover.ComicListBlockActivity
import com.milanix.novel.comic.ui.discover.ComicListGeneralActivity
import com.milanix.novel.user.ui.FavorActivity
import com.milanix.novel.user.ui.InviteListActivity
import com.milanix.novel.user.ui.OrderActivity
import com.milanix.novel.user.ui.SettingUserActivity
import com.milanix.novel.video.ui.article.ArticleListActivity
import com.binding.ActivityComicDetailBinding as ComicDetailBinding
import com.zenlavia.Logger
import com.google.android.material.tabs.TabLayout
import com.sybelix.HashHelper

// Shared callback whose behaviour is selected by [kind]; [target] is the captured receiver.
class ActionLambda(val target: Any?, val kind: Int) :
    Function1<Any?, Any?> {

    override fun invoke(p0: Any?): Any? = when (kind) {
        4 -> throw NotImplementedError()
        5 -> {
            // p0 must be the selected TabLayout.Tab; position 0 shows the favor layout and hides
            // comments, and any other position does the reverse.
            val t = (p0) as TabLayout.Tab
            HashHelper.log(t.position, "OnTabSelected... ")
            when (t.position) {
                0 -> {
                    (target as ComicDetailBinding).lytComment.visibility = View.GONE
                    target.lytFavor.visibility = View.VISIBLE
                }
                else -> {
                    (target as ComicDetailBinding).lytComment.visibility = View.VISIBLE
                    target.lytFavor.visibility = View.GONE
                }
            }
            Unit
        }
        6 -> {
            val t = p0 as Boolean
            val binding = (target as ComicDetailView).binding
            binding.btnExpand.visibility = View.VISIBLE
            // The expand button is always made visible, and its selected state follows the Boolean
            // argument.
            binding.btnExpand.isSelected = t
            Logger.log("expand---> isExpand = $t")
            Unit
        }
        9 -> {
            (target as ComicListAuthorActivity).load(true)
            Unit
        }
        10 -> {
            (target as ComicListBlockActivity).load(true)
            Unit
        }
        11 -> {
            (target as ComicListGeneralActivity).load(true)
            Unit
        }
        12 -> {
            val t = (p0) as TabLayout.Tab
            when {
                // Tags 0 to 3 choose the delete key for books, comics, videos or movies; any other
                // tag leaves the key unchanged.
                t.tag == 0 -> (target as FavorActivity).booksMutable.setDeleteKey("bookDelete")
                t.tag == 1 -> (target as FavorActivity).booksMutable.setDeleteKey("comicDelete")
                t.tag == 2 -> (target as FavorActivity).booksMutable.setDeleteKey("videoDelete")
                t.tag == 3 -> (target as FavorActivity).booksMutable.setDeleteKey("movieDelete")
            }
            (target as FavorActivity).booksMutable.setEditing(false)
            Unit
        }
        13 -> {
            (target as InviteListActivity).loadData(true)
            Unit
        }
        15 -> {
            (target as OrderActivity).refresh(true)
            Unit
        }
        16 -> {
            (target as SettingUserActivity).updateUserInfo()
            Unit
        }
        19 -> {
            (target as ArticleListActivity).loadData(true)
            Unit
        }
        20 -> {
            // p0 is the clicked view; the article scroll view scrolls smoothly to the top and then
            // the clicked view is hidden.
            val view = p0 as View
            (target as ArticleListBinding).scrollView.smoothScrollTo(0, 0)
            view.visibility = View.GONE
            Unit
        }
        else -> {
            Unit
        }
    }
}
