package com.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.milanix.novel.video.data.VideoDetail

/** item_video_group: a video of a collection (合集), by its title. */
class ItemVideoGroupBinding(root: View) : ViewDataBinding(root) {
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (variableId != 4) return false
        (root as TextView).text = (value as VideoDetail).title
        return true
    }
}
