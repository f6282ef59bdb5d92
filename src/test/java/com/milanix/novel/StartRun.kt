package com.milanix.novel

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.milanix.novel.main.ui.SplashActivity
import com.milanix.novel.testing.AppTesting
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.milanix.novel.testing.AppTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The program's start under Robolectric (README: `bash start.sh`), not a test: starts the server replacement,
 * opens the launcher, follows the app's own flow to the first screen that waits for the user, and prints each
 * screen's texts and saves a picture of it under target/screens/.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartRun {
    @Test
    fun start() {
        AppTesting.server
        var screen: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var n = 1
        show(screen, n++)
        while (true) {
            screen = try {
                AppTesting.nextStarted("next screen", 5_000)
            } catch (e: AssertionError) {
                println("== waiting for the user on ${screen.javaClass.simpleName}")
                return
            }
            show(screen, n++)
        }
    }

    private fun show(activity: Activity, n: Int) {
        val root = activity.window.decorView
        val texts = ArrayList<String>()
        fun collect(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotEmpty()) texts.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(root)
        val file = File("target/screens/%02d-%s.png".format(n, activity.javaClass.simpleName))
        file.parentFile.mkdirs()
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== ${activity.javaClass.simpleName}: ${texts.joinToString(" | ")}  [$file]")
    }
}
