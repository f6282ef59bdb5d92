/*
 * Toggles the home toolbar style as the list scrolls; scrollStyle holds the last applied state, so
 * updateToolbarStyle runs only when the state changes. Once the first item is no longer first
 * visible, the style is true; while it is, the scroll offset is compared against the style
 * threshold.
 */
package com.zenvaren

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ContinueReadingScrollListener(
    val host: HomeFragment,
    val style: Int,
) : RecyclerView.OnScrollListener() {
    var scrollStyle: Boolean = false

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val firstVisiblePos = (recyclerView.layoutManager as LinearLayoutManager)
            .findFirstVisibleItemPosition()
        if (firstVisiblePos == 0) {
            // The offset comes from the host's RecyclerView, not the one passed in; with style
            // 200, offset 250 gives true and offset 150 gives false.
            if (this.host.getRecyclerView().computeVerticalScrollOffset() > this.style) {
                if (!this.scrollStyle) {
                    this.host.updateToolbarStyle(true)
                    this.scrollStyle = true
                    return
                }
                return
            }
            if (this.scrollStyle) {
                this.host.updateToolbarStyle(false)
                this.scrollStyle = false
                return
            }
            return
        }
        if (!this.scrollStyle) {
            this.host.updateToolbarStyle(true)
            this.scrollStyle = true
        }
    }
}
