/*
 * VideoItemBinding binds a video card from a VideoCommon and opens its detail route on tap.
 * ItemVideoBlockBinding and ItemVideoListBinding reuse it unchanged. ItemVideoTabBinding binds a
 * category chip's name and its selected state.
 */
package com.databinding

import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.fendarel.Router
import com.milanix.novel.video.R
import com.milanix.novel.video.data.VideoCommon
import com.milanix.novel.video.data.VideoTabItem

/** A video card (title, duration, plays); a tap opens the video's play route. */
open class VideoItemBinding(root: View) : ViewDataBinding(root) {
    val tvTitle: TextView = root.findViewById<TextView>(R.id.tv_title)!!
    val tvInfo: TextView = root.findViewById<TextView>(R.id.tv_info)!!
    var item: VideoCommon? = null

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (variableId != 4) return false
        // The cast throws if variable 4 holds anything but a VideoCommon.
        val video = value as VideoCommon
        item = video
        tvTitle.text = video.title
        // Empty parts are dropped before joining: "03:20" and "" give "03:20", and two empty parts
        // give an empty line.
        tvInfo.text = listOf(video.durationText, video.playCountText).filter { it.isNotEmpty() }.joinToString(" · ")
        // Each bind replaces the listener, so the tap opens the last bound video; id 7 routes to
        // video/detail?videoId=7.
        root.setOnClickListener { Router.open(it.context, Uri.parse("video/detail?videoId=${video.id}")) }
        return true
    }
}

class ItemVideoBlockBinding(root: View) : VideoItemBinding(root)

class ItemVideoListBinding(root: View) : VideoItemBinding(root)

/** item_video_tab: a category chip, marked when selected. */
class ItemVideoTabBinding(root: View) : ViewDataBinding(root) {
    val tvName: TextView = root.findViewById<TextView>(R.id.tv_name)!!

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (variableId != 4) return false
        val tab = value as VideoTabItem
        tvName.text = tab.name
        // selected is written on every bind, so a recycled chip also loses its mark.
        tvName.isSelected = tab.selected
        return true
    }
}
