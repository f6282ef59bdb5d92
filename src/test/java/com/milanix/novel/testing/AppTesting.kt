package com.milanix.novel.testing

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.api.ApiFactory
import org.robolectric.RuntimeEnvironment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubserver.NovelServer
import java.io.File

/** Shared test support: the server replacement, started once, and waiting on the main looper. */
object AppTesting {
    val server: NovelServer by lazy { NovelServer.start() }

    /** Puts the server's sample data of one area (its file data-[area].json) back as the file has it (tests change it). */
    fun resetData(area: String) {
        server.data.putAll(NovelServer.Json.map(NovelServer.Json.parse(File("stubs/server/data-$area.json").readText())))
    }

    /** Runs the main looper until [done] holds (background work such as HTTP calls may take a moment). */
    fun waitFor(what: String, timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * Waits until no request of the app is running and the main looper has handed on what they answered,
     * for at most five seconds (see [AppTestRunner]).
     */
    @JvmStatic
    fun settle() {
        val calls = ApiFactory.client.dispatcher
        val end = System.currentTimeMillis() + 5_000
        do {
            while (calls.runningCallsCount() > 0 && System.currentTimeMillis() < end) Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        } while (calls.runningCallsCount() > 0 && System.currentTimeMillis() < end)
    }

    /** The next activity the app started, waited for and brought up as Android would. */
    fun nextStarted(what: String, timeoutMs: Long = 10_000): Activity = nextController(what, timeoutMs).get()

    /** The same as [nextStarted], with the activity's controller (to close it as the system would). */
    fun nextController(what: String, timeoutMs: Long = 10_000): ActivityController<out Activity> {
        var intent: Intent? = null
        val app = shadowOf(RuntimeEnvironment.getApplication())
        waitFor(what, timeoutMs) { intent = app.nextStartedActivity; intent != null }
        val cls = Class.forName(intent!!.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(cls, intent).setup()
    }
}
