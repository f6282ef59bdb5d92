package com.zenvaren

import android.app.Activity
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.media3.ui.PlayerControlView
import androidx.recyclerview.widget.RecyclerView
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
import com.b.rv.loadmore.DefaultLoadMoreView
import com.b.widget.CenteredTitleBar
import com.c.ui.widget.CustomLoadMoreLineView
import com.clickaction.ClickAction
import com.clickaction.ToggleClickAction
import com.comichome.ComicCityNewFragment
import com.comiclists.ComicCityFragment
import com.comiclists.ComicRankFragment
import com.comictopics.ComicTopFragment
import com.comictopics.ComicTopicDetailFragment
import com.dialogs.BottomSheet
import com.listadapter.LoadMoreAdapter
import com.logext.LogExt
import com.playerui.ControlsLayoutManager
import com.playerui.SettingsItemHolder
import com.readerapp.main.R
import com.sheets.ActionSheet

/**
 * Type picks the action, and target must be the class that type casts to, or a ClassCastException
 * is thrown. Any type not listed, including negatives and 29 and above, finishes a
 * ComicReportActivity.
 */
class ContinueReadingClickHandler(
    val target: Any,
    val type: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (this.type) {
            // Show the loading state, then start a refresh. Types 20 and 22 to 26 repeat this for
            // the comic fragments.
            0 -> {
                val fragment = this.target as HomeFragment
                fragment.stateController.value.showLoading()
                fragment.setRefreshing(true)
                return
            }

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

            4 -> {
                val positive = this.target
                (positive as ClickAction).onClick(v)
                return
            }

            5 -> {
                val positive = this.target
                (positive as ToggleClickAction).onClick(v, true)
                return
            }

            6 -> {
                val loadMore = this.target
                val loadMoreView = loadMore as DefaultLoadMoreView
                // The RecyclerView is looked for only two levels up. A null grandparent or adapter
                // makes the click a no-op, but a grandparent of another type throws.
                val recyclerView = loadMoreView.parent?.parent as RecyclerView?
                (recyclerView?.adapter as LoadMoreAdapter?)?.apply {
                    val state = loadMoreState
                    // The isLoading guard stops repeated taps from calling onLoadMore more than
                    // once. The flag is set before the listener runs, so a listener that loads
                    // synchronously still sees it as true.
                    if (!state.isLoading) {
                        setLoadStatus(0, true)
                        state.isLoading = true
                        state.listener.onLoadMore()
                    }
                }
                return
            }

            7 -> {
                val controlViewActual = this.target
                val controlView = controlViewActual as PlayerControlView
                controlView.o(!controlView.J0)
                return
            }

            8 -> {
                val toggle = this.target
                val playerControlView = (toggle as androidx.media3.ui.a).c
                val player = playerControlView.I0
                // 29: command for changing the track selection parameters
                if (player != null && player.isCommandAvailable(29)) {
                    // The parameter change, the label update and the dismiss all happen only when
                    // a player exists and allows command 29. Otherwise the click does nothing.
                    val parameters = player.trackSelectionParameters
                    player.t0(
                        parameters.a().b(1).i(1, false).a()
                    )
                    val text = playerControlView.getResources()
                        .getString(R.string.exo_track_selection_auto)
                    playerControlView.E.b[1] = text
                    playerControlView.J.dismiss()
                }
                return
            }

            9 -> {
                val item = this.target
                val viewHolder = item as SettingsItemHolder
                // Positions 0 and 1 open F or H anchored at b0. Any other position, including
                // NO_POSITION (-1) for a holder that is no longer bound, dismisses J.
                val adapterPosition = viewHolder.getBindingAdapterPosition()
                val playerControlView = viewHolder.controlView
                val anchorView = playerControlView.b0
                if (adapterPosition == 0) {
                    playerControlView.e(
                        playerControlView.F,
                        anchorView
                    )
                } else if (adapterPosition == 1) {
                    playerControlView.e(
                        playerControlView.H,
                        anchorView
                    )
                } else {
                    playerControlView.J.dismiss()
                }
                return
            }

            10 -> {
                val toggle = this.target
                val playerControlView = (toggle as androidx.media3.ui.c).c
                val player = playerControlView.I0
                // Uses the same command 29 guard as type 8, so without a player the popup stays
                // open.
                if (player != null && player.isCommandAvailable(29)) {
                    val parameters = player.trackSelectionParameters
                    player.t0(
                        parameters.a()
                            .b(3)
                            .d()
                            .f()
                            .h()
                            .a()
                    )
                    playerControlView.J.dismiss()
                }
                return
            }

            11 -> {
                val rateAdapter = this.target
                val layoutManager = rateAdapter as ControlsLayoutManager
                // Hide callbacks are reset on every click, including clicks from ids other than
                // the two overflow buttons.
                layoutManager.resetHideCallbacks()
                val viewId = v.id
                if (viewId == R.id.exo_overflow_show) {
                    layoutManager.showOverflowAnimator.start()
                    return
                } else if (viewId == R.id.exo_overflow_hide) {
                    layoutManager.hideOverflowAnimator.start()
                    return
                }
                return
            }

            12 -> {
                val loadMore = this.target
                val moreView = loadMore as CustomLoadMoreLineView
                // every RecyclerView ancestor of the text view
                for (parent in generateSequence(moreView.vText.parent) { it.parent }) {
                    if (parent is RecyclerView) {
                        (parent.adapter as? LoadMoreAdapter)?.apply {
                            val state = loadMoreState
                            if (!state.isLoading) {
                                setLoadStatus(0, true)
                                state.isLoading = true
                                state.listener.onLoadMore()
                            }
                        }
                    }
                }
                return
            }

            13 -> {
                val catalogView = this.target
                CatalogView.refreshCatalog(catalogView as CatalogView)
                return
            }

            14 -> {
                val launchAction = this.target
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
                // Back is pressed only while a navigation icon is shown. A context that is not an
                // Activity is ignored.
                if (barActual.getNavigationIcon() != null) {
                    val activity = barActual.context as? Activity
                    activity?.onBackPressed()
                }
                return
            }

            17 -> {
                val sheet = this.target
                (sheet as BottomSheet).dismiss()
                return
            }

            18 -> {
                val catalogComicView = this.target
                com.belvalix.lib.comic.ui.CatalogView.syncReaderState(
                    catalogComicView as com.belvalix.lib.comic.ui.CatalogView
                )
                return
            }

            19 -> {
                val sheet = this.target
                (sheet as ActionSheet).dismiss()
                return
            }

            20 -> {
                val fragmentComic = this.target
                val fragmentComicCityNew = fragmentComic as ComicCityNewFragment
                fragmentComicCityNew.stateLayout().showLoading()
                fragmentComicCityNew.setRefreshing(true)
                return
            }

            21 -> {
                val activityComic = this.target
                (activityComic as ComicCategoryActivity).finish()
                return
            }

            22 -> {
                val fragmentComic = this.target
                val fragmentComicCity = fragmentComic as ComicCityFragment
                fragmentComicCity.stateController.value.showLoading()
                fragmentComicCity.setRefreshing(true)
                return
            }

            23 -> {
                val activityComic = this.target
                (activityComic as ComicSearchActivity).finish()
                return
            }

            24 -> {
                val fragmentComic = this.target
                val fragmentComicRank = fragmentComic as ComicRankFragment
                fragmentComicRank.stateController.value.showLoading()
                fragmentComicRank.setRefreshing(true)
                return
            }

            25 -> {
                val fragmentComic = this.target
                val fragmentComicTop = fragmentComic as ComicTopFragment
                fragmentComicTop.stateController.value.showLoading()
                fragmentComicTop.setRefreshing(true)
                return
            }

            26 -> {
                val fragmentComic = this.target
                val fragmentComicTopicDetail = fragmentComic as ComicTopicDetailFragment
                fragmentComicTopicDetail.stateController.value.showLoading()
                fragmentComicTopicDetail.setRefreshing(true)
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
                val endActivity = this.target
                (endActivity as ComicReportActivity).finish()
                return
            }
        }
    }
}
