/*
 * Holds the short-video feed's pager, the volume and tip overlays with their unmute and volume
 * buttons, and the state text, all found by id when the binding is built.
 */
package com.databinding

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.milanix.novel.video.R

/** The views of the short-video feed (layout video_feed). */
class VideoFeedBinding(val root: View) {
    @JvmField
    val viewPager: ViewPager2 = root.findViewById<ViewPager2>(R.id.view_pager)!!

    @JvmField
    val lytVolume: View = root.findViewById<View>(R.id.lyt_volume)!!

    @JvmField
    val lytTip: View = root.findViewById<View>(R.id.lyt_tip)!!

    @JvmField
    val btnUnmute: View = root.findViewById<View>(R.id.btn_unmute)!!

    @JvmField
    val btnVolume: View = root.findViewById<View>(R.id.btn_volume)!!

    @JvmField
    val tvState: android.widget.TextView = root.findViewById<android.widget.TextView>(R.id.tv_state)!!
}
