package com.readaction

import android.view.WindowManager
import com.milanix.novel.book.ui.read.BookReadActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.coroutines.Continuation

/**
 * The reader's screen-on loop: keeps the screen on for the chosen time (always for -1, the
 * system's choice for 0), and checks the day's reading time every second.
 */
class ScreenOnTask(private val activity: BookReadActivity, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val start = System.currentTimeMillis()
        while (scope.isActive) {
            val limit = activity.timeLimitMs
            val on = limit == -1L || (limit > 0 && System.currentTimeMillis() - start < limit)
            if (on) activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            else activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            activity.checkReadTime()
            delay(1000)
        }
    }
}
