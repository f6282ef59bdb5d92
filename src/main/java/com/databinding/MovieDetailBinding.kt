/*
 * Holds the views of the movie detail screen. bind wraps an already inflated root, and each field
 * is found by id once when the object is built. The player, the tabs with their pager, the tip
 * banner and the mute bar are all reached through it.
 */
package com.databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.milanix.novel.video.R
import xyz.doikki.videoplayer.player.VideoView

/** The views of activity_movie_detail, looked up by id. */
class MovieDetailBinding private constructor(val root: View) {
    /**
     * Each lookup uses !!, so a root without one of these ids makes bind throw at once rather than
     * later.
     */
    val toolbar: Toolbar = root.findViewById<Toolbar>(R.id.toolbar)!!
    val videoView: VideoView = root.findViewById<VideoView>(R.id.video_view)!!
    val tabLayout: TabLayout = root.findViewById<TabLayout>(R.id.tab_layout)!!
    val viewPager: ViewPager2 = root.findViewById<ViewPager2>(R.id.view_pager)!!
    val tipLayout: LinearLayout = root.findViewById<LinearLayout>(R.id.tip_layout)!!
    val tipClose: TextView = root.findViewById<TextView>(R.id.tip_close)!!
    val muteBar: LinearLayout = root.findViewById<LinearLayout>(R.id.mute_bar)!!
    val unmuteButton: TextView = root.findViewById<TextView>(R.id.unmute_button)!!

    companion object {
        @JvmStatic
        fun bind(root: View): MovieDetailBinding = MovieDetailBinding(root)
    }
}
