package com.milanix.novel.comic

import android.app.Activity
import android.net.Uri
import com.fendarel.Router
import com.milanix.novel.main.ui.SplashActivity
import com.milanix.novel.testing.AppTesting
import org.robolectric.Robolectric

/** The app started as a person starts it (splash, then the main screen), for the comic tests. */
object ComicTesting {
    fun startApp(): Activity {
        AppTesting.server
        // a new start: the continue cards are attached again (the flag lives as long as the process)
        com.app.ActivityTracker.isActive = true
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        return AppTesting.nextStarted("main")
    }

    /** Opens [route] from the main screen the way the app does, and brings up the screen it starts. */
    fun open(route: String): Activity {
        val main = startApp()
        Router.open(main, Uri.parse(route))
        return AppTesting.nextStarted(route)
    }

    /** Runs [block] off the main thread (the database refuses the main thread) and hands back its result. */
    fun <T> io(block: () -> T): T {
        var result: Result<T>? = null
        Thread { result = runCatching(block) }.apply { start(); join() }
        return result!!.getOrThrow()
    }
}
