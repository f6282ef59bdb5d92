/*
 * Binds a one-word movie row whose root is itself the TextView. setVariable picks the label by the
 * item's type, and marks the view selected only for a selected MovieTabItem.
 */
package com.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.milanix.novel.video.data.MovieHotKey
import com.milanix.novel.video.data.MovieSearchSuggest
import com.milanix.novel.video.data.MovieTabItem
import com.milanix.novel.video.data.MovieTag

/** A word row of the movie pages (search keys, history, suggestions, tags, filter chips): variable 4 is the item. */
class ItemMovieKeyBinding(root: View) : ViewDataBinding(root) {
    val tvName: TextView = root as TextView

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (variableId != 4) return false
        // Suggestions show cName; any other type, such as a plain history string, shows its
        // toString().
        tvName.text = when (value) {
            is MovieHotKey -> value.name
            is MovieSearchSuggest -> value.cName
            is MovieTag -> value.name
            is MovieTabItem -> value.name
            else -> value.toString()
        }
        // Every item that is not a tab clears the selected state, so a recycled chip never stays
        // marked.
        tvName.isSelected = (value as? MovieTabItem)?.isSelected == true
        return true
    }
}
