package com.talrolio

import com.a.jet.data.SimpleData
import com.milanix.novel.video.data.MovieTag
import com.pagestate.PageStateHelper

/** The tag page's request parts: kind 0 gives its page state (over its own view, as a pager page), kind 1 ends the pull to refresh. */
class MovieTagActions(private val fragment: MovieTagFragment, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> PageStateHelper(fragment.requireView())
        else -> fragment.binding.refreshLayout.finishRefresh()
    }
}

/** The tag list's answer: kind 0 shows the tags (or the error of a failed envelope), kind 1 the error of a failed call. */
class MovieTagCallbacks(private val fragment: MovieTagFragment, private val kind: Int) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        val state = fragment.loader.value as PageStateHelper
        if (kind == 0 && (p1 as SimpleData<*>).isSuccess()) {
            @Suppress("UNCHECKED_CAST")
            fragment.movieAdapter.setItems((p1.data as List<MovieTag>?).orEmpty())
            state.showContent()
        } else {
            state.showError()
        }
    }
}
