/*
 * Binds a movie row. setVariable takes a MovieCommon, keeps it in item and writes the title, an
 * info line and the lock text. It loads the cover with Coil and, when opens is true, sets a tap
 * that opens the movie's detail route.
 */
package com.databinding

import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import coil.load
import com.fendarel.Router
import com.milanix.novel.video.R
import com.milanix.novel.video.data.MovieCommon

/** A movie row of the movie lists (item_movie_ranking, _general, _list, _search): variable 4 is the movie; a tap opens it where [opens]. */
class ItemMovieCommonBinding(root: View, private val opens: Boolean = true) : ViewDataBinding(root) {
    val cover: ImageView = root.findViewById<ImageView>(R.id.movie_cover)!!
    val title: TextView = root.findViewById<TextView>(R.id.movie_title)!!
    val info: TextView = root.findViewById<TextView>(R.id.movie_info)!!
    val lock: TextView = root.findViewById<TextView>(R.id.movie_lock)!!
    var item: MovieCommon? = null
        private set

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        // A wrong id, or a value that is not a MovieCommon, returns false without touching the
        // views.
        if (variableId != 4 || value !is MovieCommon) return false
        item = value
        title.text = value.title
        // Duration and play count are joined by a middle dot even when one is empty, e.g. 01:45
        // and 3k become "01:45 · 3k".
        info.text = "${value.durationText} · ${value.playCountText}"
        lock.text = value.lockStatusText
        cover.load(value.imageStatic.imageUrl())
        // With opens false no listener is set here, so the row keeps whatever click handling it
        // already has.
        if (opens) root.setOnClickListener { Router.open(root.context, Uri.parse("movie/detail?movieId=${value.id}")) }
        return true
    }
}
