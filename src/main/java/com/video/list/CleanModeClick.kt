package com.video.list

import android.view.View
import com.milanix.novel.video.R

/** Clean mode of a feed row: hides the row's action and info layouts, or shows them again, and relabels the button. */
class CleanModeClick(private val holder: VideoViewHolder) : View.OnClickListener {
    override fun onClick(v: View) {
        val clean = holder.actionLayout.visibility == View.VISIBLE
        val shown = if (clean) View.GONE else View.VISIBLE
        holder.actionLayout.visibility = shown
        holder.infoLayout.visibility = shown
        holder.cleanText.setText(if (clean) R.string.common_clean_reset else R.string.common_clean)
    }
}
