package com.bindings

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ads.AdView
import com.milanix.novel.video.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/** The views of fragment_movie_tag, looked up by id. */
class MovieTagBinding private constructor(val root: View) {
    val refreshLayout: SmartRefreshLayout = root.findViewById<SmartRefreshLayout>(R.id.refresh_layout)!!
    val contentLayout: ViewGroup = root.findViewById<ViewGroup>(R.id.content_layout)!!
    val slotView: AdView = root.findViewById<AdView>(R.id.slot_view)!!
    val recyclerView: RecyclerView = root.findViewById<RecyclerView>(R.id.recycler_view)!!

    companion object {
        @JvmStatic
        fun bind(root: View): MovieTagBinding = MovieTagBinding(root)
    }
}
