/*
 * Binds a video search keyword row: hot keys and suggestions show their keywords, and anything
 * else shows its toString(). ItemVideo1Binding and ItemVideoSearchBinding reuse the video card
 * binding unchanged.
 */
package com.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.milanix.novel.video.R
import com.milanix.novel.video.data.VideoHotKey
import com.milanix.novel.video.data.VideoSearchSuggest

/** A keyword row of video search: a hot key, a history word or a suggestion. */
class ItemVideoSearchKeyBinding(root: View) : ViewDataBinding(root) {
    val tvName: TextView = root.findViewById<TextView>(R.id.tv_name)!!

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        // Ids other than 4 return false and leave tvName as it was.
        if (variableId != 4) return false
        tvName.text = when (value) {
            is VideoHotKey -> value.keywords
            is VideoSearchSuggest -> value.keywords
            else -> value.toString()
        }
        return true
    }
}

class ItemVideo1Binding(root: View) : VideoItemBinding(root)

class ItemVideoSearchBinding(root: View) : VideoItemBinding(root)
