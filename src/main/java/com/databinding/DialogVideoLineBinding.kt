package com.databinding

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.milanix.novel.video.R

/** The views of the play-line dialog (layout dialog_video_line). */
class DialogVideoLineBinding(val root: View) {
    @JvmField
    val recycler: RecyclerView = root.findViewById<RecyclerView>(R.id.recycler)!!

    @JvmField
    val positive: TextView = root.findViewById<TextView>(R.id.positive)!!

    companion object {
        @JvmStatic
        fun bind(view: View) = DialogVideoLineBinding(view)
    }
}

/** item_video_line_dialog: a play line's name, marked when it is the one playing. */
class ItemVideoLineBinding(root: View) : androidx.databinding.ViewDataBinding(root) {
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (variableId != 4) return false
        val line = value as com.milanix.novel.video.data.VideoPlayLineItem
        (root as TextView).text = line.name
        root.isSelected = line.selected
        return true
    }
}
