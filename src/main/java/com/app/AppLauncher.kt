package com.app

import android.net.Uri
import com.milanix.novel.main.ui.MainActivity

/**
 * Opens a tab link (`<tab>/tab`, e.g. `comic/tab`; `book/tab` is the novel tab `home`) on the main screen in front,
 * or keeps it for the main screen to show when it comes to the front.
 */
class AppLauncher {
    var pendingTab: String? = null

    fun launch(target: String) {
        val tab = Uri.parse(target).path.orEmpty().substringBefore('/').let { if (it == "book") "home" else it }
        val main = ActivityTracker.currentActivity() as? MainActivity
        if (main != null) main.showTab(tab) else pendingTab = tab
    }

    companion object {
        @JvmStatic
        val instance = AppLauncher()
    }
}
