/*
 * Handles clicks for many screens with one listener class, choosing the action by the type code
 * fixed at construction. The target is stored untyped and cast in each branch to the class that
 * code expects, so a type code paired with the wrong target throws ClassCastException when
 * clicked. Most branches close an activity through finish or onBackPressed; the others refresh a
 * catalog, log a text click or open the comic reader from the continue-reading card.
 */
package com.zenvaren

import android.app.Activity
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.milanix.novel.book.ui.read.BookEndActivity
import com.milanix.novel.book.ui.read.BookReadActivity
import com.milanix.novel.book.ui.read.BookReportActivity
import com.milanix.novel.book.ui.reader.view.CatalogView
import com.milanix.novel.book.ui.reader.view.PageView
import com.milanix.novel.book.ui.reader.view.SimpleContentView
import com.milanix.novel.comic.ui.discover.ComicCategoryActivity
import com.milanix.novel.comic.ui.discover.ComicSearchActivity
import com.milanix.novel.comic.ui.home.ContinueReadingView
import com.milanix.novel.comic.ui.read.ComicEndActivity
import com.milanix.novel.comic.ui.read.ComicReportActivity
import com.b.widget.CenteredTitleBar
import com.sybelix.HashHelper as LogExt

class ContinueReadingClickHandler(
    val target: Any,
    val type: Int,
) : View.OnClickListener {
    /**
     * The clicked view v is ignored; only type and target decide the action.
     */
    override fun onClick(v: View) {
        when (this.type) {
            1 -> {
                val activity = this.target
                (activity as BookEndActivity).finish()
                return
            }

            2 -> {
                val activity = this.target
                (activity as BookReadActivity).finish()
                return
            }

            3 -> {
                val activity = this.target
                (activity as BookReportActivity).finish()
                return
            }

            13 -> {
                val catalogView = this.target
                CatalogView.refreshCatalog(catalogView as CatalogView)
                return
            }

            14 -> {
                val launchAction = this.target
                // The PageView's context must be an AppCompatActivity; going back uses
                // onBackPressed rather than finish.
                val context = (launchAction as PageView).context
                (context as AppCompatActivity).onBackPressed()
                return
            }

            15 -> {
                val colors = this.target
                LogExt.log(colors as SimpleContentView, "text clicked")
                return
            }

            16 -> {
                val t0 = this.target
                val barActual = t0 as CenteredTitleBar
                // Back is taken only while the bar shows a navigation icon; if the bar's context
                // is not an Activity, the click does nothing.
                if (barActual.getNavigationIcon() != null) {
                    val activity = barActual.context as? Activity
                    activity?.onBackPressed()
                }
                return
            }

            21 -> {
                val activityComic = this.target
                (activityComic as ComicCategoryActivity).finish()
                return
            }

            23 -> {
                val activityComic = this.target
                (activityComic as ComicSearchActivity).finish()
                return
            }

            27 -> {
                val continueView = this.target
                ContinueReadingView.openComicRead(continueView as ContinueReadingView)
                return
            }

            28 -> {
                val endActivity = this.target
                (endActivity as ComicEndActivity).finish()
                return
            }

            else -> {
                // Every type code not listed above, such as 4 to 12, lands here and expects a
                // ComicReportActivity target.
                val endActivity = this.target
                (endActivity as ComicReportActivity).finish()
                return
            }
        }
    }
}
