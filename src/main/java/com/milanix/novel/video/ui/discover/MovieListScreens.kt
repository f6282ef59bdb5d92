package com.milanix.novel.video.ui.discover

import android.app.Activity
import android.app.ProgressDialog
import com.request.Requests
import com.state.StateHolder

/** The movie list screens' filter and sort events: [onChanged] (filter id, value) reloads the list. */
class MovieFilterEvents(val activity: Activity) {
    var onChanged: ((Any?, Any?) -> Unit)? = null
}

private val loadingDialogs = HashMap<Activity, ProgressDialog>()

/** Shows a loading dialog with [text] until the request answers. */
@Suppress("DEPRECATION")
fun Activity.showLoading(request: Requests.Handle, text: String) {
    loadingDialogs[this] = ProgressDialog.show(this, null, text)
    val onError = request.onError
    request.onError = {
        hideLoadingView()
        onError?.invoke(it)
    }
}

fun Activity.hideLoadingView() {
    loadingDialogs.remove(this)?.dismiss()
}

/** The list screen's error state; a tap on it loads again through [retry]. */
fun Activity.showErrorView(retry: () -> Unit = {}) {
    StateHolder(this).apply { stateView().onRetry = retry }.showError()
}
