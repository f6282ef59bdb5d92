package com.milanix.novel.main.ui

import android.content.Intent
import android.net.Uri
import com.fendarel.Router
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import com.milanix.novel.testing.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class RouteLoaderMainTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun everyMainPathOpensItsScreenOrHandler() {
        val screens = mapOf(
            "setting/lock" to SettingLockActivity::class.java, "setting/app" to SettingsActivity::class.java,
            "find" to FindActivity::class.java, "group" to GroupActivity::class.java, "web" to WebActivity::class.java,
            "feedback" to FeedbackActivity::class.java, "about" to AboutActivity::class.java,
            "main" to MainActivity::class.java, "unlock" to UnlockActivity::class.java, "history" to HistoryActivity::class.java,
        )
        // nextStartedActivity takes the oldest started intent, so each check reads the intent
        // produced by its own open call. The path is also passed as the assertion message.
        for ((path, screen) in screens) {
            Router.open(app, Uri.parse(path))
            val started = shadowOf(app).nextStartedActivity
            assertEquals(path, screen.name, started.component!!.className)
            // Masking with FLAG_ACTIVITY_CLEAR_TOP gives the flag for main and 0 for every other
            // path.
            assertEquals(path, if (path == "main") Intent.FLAG_ACTIVITY_CLEAR_TOP else 0, started.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        // The url parameter is percent-encoded, and the intent's data must come back decoded.
        Router.open(app, Uri.parse("browser?url=https%3A%2F%2Fexample.org%2F"))
        val browser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://example.org/", browser.dataString)
    }

    @Test
    fun theRouterTaskLoadsEveryAreaLoader() {
        val screens = mapOf(
            "book/comments" to com.milanix.novel.book.ui.comment.BookCommentsActivity::class.java,
            "comic/ranking" to com.milanix.novel.comic.ui.discover.ComicRankingActivity::class.java,
            "user/task" to com.milanix.novel.user.ui.TaskActivity::class.java,
            "video/detail" to com.milanix.novel.video.ui.detail.VideoDetailActivity::class.java,
            "movie/detail" to com.milanix.novel.video.ui.detail.MovieDetailActivity::class.java,
        )
        for ((path, screen) in screens) {
            Router.open(app, Uri.parse(path))
            val started = shadowOf(app).nextStartedActivity
            assertEquals(path, screen.name, started.component!!.className)
            // Of these paths, only movie/detail is started with FLAG_ACTIVITY_SINGLE_TOP.
            assertEquals(path, if (path == "movie/detail") Intent.FLAG_ACTIVITY_SINGLE_TOP else 0, started.flags and Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }
    }

    @Test
    fun schemeLinksGoToTheWebPageOrTheirAppRoute() {
        // The whole link, query included, becomes the url extra.
        Router.open(app, Uri.parse("https://example.org/a?b=1"))
        val web = shadowOf(app).nextStartedActivity
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        assertEquals("https://example.org/a?b=1", web.getStringExtra("url"))

        Router.open(app, Uri.parse("web://https://example.org/b"))
        assertEquals("https://example.org/b", shadowOf(app).nextStartedActivity.getStringExtra("url"))

        Router.open(app, Uri.parse("novel://setting/app"))
        assertEquals(SettingsActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
