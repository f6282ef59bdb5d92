package com.app

import android.net.Uri
import com.milanix.novel.main.ui.MainActivity

/** Opens a tab link (`<tab>/tab`, e.g. `comic/tab`; `book/tab` is the novel tab `home`) on the main screen in front. */
class AppLauncher {
    fun launch(target: String) {
        val path = Uri.parse(target).path.orEmpty()
        (ActivityTracker.currentActivity() as? MainActivity)?.showTab(path.substringBefore('/').let { if (it == "book") "home" else it })
    }

    companion object {
        @JvmStatic
        val instance = AppLauncher()
    }
}
