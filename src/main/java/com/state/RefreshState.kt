package com.state

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** The pull-to-refresh of a list: a finished load, whatever its outcome, ends the refresh. */
class RefreshState(private val layout: SwipeRefreshLayout) {
    var lastSucceeded = true
        private set

    fun onSuccess() = finish(true)

    fun onFailure() = finish(false)

    private fun finish(success: Boolean) {
        lastSucceeded = success
        layout.isRefreshing = false
    }
}
