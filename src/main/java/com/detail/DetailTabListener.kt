package com.detail

import android.view.View
import com.milanix.novel.comic.ui.detail.ComicDetailActivity

/** The detail page's back button (kind 0, closes it) and the ad slot's listener (kind 1, no ad). */
class DetailTabListener(private val activity: ComicDetailActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 0) activity.finish()
    }
}
