package com.share

import com.google.android.material.appbar.AppBarLayout
import com.milanix.novel.comic.ui.detail.ComicDetailActivity

/** The detail's app bar: the toolbar shows the comic's title once the info card has scrolled away (kind 1). */
class ShareController(private val activity: ComicDetailActivity, private val kind: Int) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val collapsed = appBarLayout.totalScrollRange > 0 && -verticalOffset >= appBarLayout.totalScrollRange
        activity.detailBinding().toolbar.title = if (collapsed) activity.detailViewModel().detailData.value?.title.orEmpty() else ""
    }
}
