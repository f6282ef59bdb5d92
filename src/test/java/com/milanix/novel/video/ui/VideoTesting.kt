package com.milanix.novel.video.ui

import android.app.Activity
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import com.fendarel.Router
import com.milanix.novel.testing.AppTesting
import com.multitype.MultiTypeAdapter
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration

/** Opens [route] as the app does (from a started screen, through Router) and brings up the screen it starts. */
fun openRoute(route: String): Activity {
    AppTesting.server
    val from = Robolectric.buildActivity(Activity::class.java).setup().get()
    Router.open(from, Uri.parse(route))
    return AppTesting.nextStarted(route)
}

/** Runs the main looper, frames included, until [done] holds. */
fun waitFrames(what: String, done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(10)
    }
}

/** The items a list shows. */
val RecyclerView.shown: List<Any?> get() = (adapter as MultiTypeAdapter).items

/** The items any of the app's list adapters shows. */
val RecyclerView.adapterItems: List<Any?> get() = (adapter as com.adapter.BindingAdapter).getData()
