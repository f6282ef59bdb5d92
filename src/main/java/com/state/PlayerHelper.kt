package com.state

import android.app.Activity
import android.view.View

/**
 * The detail page's load state: [show] marks it loading, [showError] / [showEmpty] call the configured
 * handlers, [config]'s onRetryClick is what a retry does.
 */
class PlayerHelper(val activity: Activity) {
    class Config {
        var onRetryClick: (View?) -> Unit = {}
        var onShowError: () -> Unit = {}
        var onShowEmpty: () -> Unit = {}
    }

    private val config = Config()

    var loading = false
        private set

    fun config(): Config = config

    fun show() {
        loading = true
    }

    fun showContent() {
        loading = false
    }

    fun showError() {
        loading = false
        config.onShowError()
    }

    fun showEmpty() {
        loading = false
        config.onShowEmpty()
    }

    fun retry() = config.onRetryClick(null)
}
