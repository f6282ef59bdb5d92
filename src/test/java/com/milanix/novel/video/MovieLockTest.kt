/*
 * Checks MovieDetail.canPlayFullDetail and the lock labels of Movie1 and MovieCommon against the
 * static VIP flag and MovieExpiredCache. In these cases lockType 0 plays, while lockType 1 needs
 * unLocked or a live cache entry. lockType 2 needs VIP.
 */
package com.milanix.novel.video

import com.milanix.novel.video.data.Movie1
import com.milanix.novel.video.data.MovieCommon
import com.milanix.novel.video.data.MovieDetail
import com.zenlavia.MovieExpiredCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.milanix.novel.testing.AppTestRunner

/** The lock state of a movie: free, gold, VIP, and a local unlock that expires. */
@RunWith(AppTestRunner::class)
class MovieLockTest {
    @Test
    fun lockStatePerMovie() {
        // VipStatus is static, so the test sets it first and resets it at the end.
        com.account.VipStatus.vipState.value = false
        assertTrue(MovieDetail(id = "1", lockType = 0).canPlayFullDetail())
        assertFalse(MovieDetail(id = "2", lockType = 1, gold = 30).canPlayFullDetail())
        assertTrue(MovieDetail(id = "2", lockType = 1, gold = 30, unLocked = 1).canPlayFullDetail())
        assertFalse(MovieDetail(id = "3", lockType = 2).canPlayFullDetail())
        assertEquals("30金币", Movie1(id = "2", title = "t", lockType = 1, gold = 30).lockStatusText)
        assertEquals("VIP", MovieCommon(id = "3", title = "t", url = "", lockType = 2).lockStatusText)

        com.account.VipStatus.vipState.value = true
        assertTrue(MovieDetail(id = "3", lockType = 2).canPlayFullDetail())
        // VIP does not open a gold movie.
        assertFalse(MovieDetail(id = "2", lockType = 1, gold = 30).canPlayFullDetail())
        com.account.VipStatus.vipState.value = false
    }

    @Test
    fun localUnlockCountsUntilItExpires() {
        // An entry expiring one hour ahead counts as unlocked, and its text becomes the label.
        MovieExpiredCache.put("7", System.currentTimeMillis() + 3_600_000L, "1小时后到期")
        assertTrue(MovieDetail(id = "7", lockType = 1, gold = 30).canPlayFullDetail())
        assertEquals("1小时后到期", Movie1(id = "7", title = "t", lockType = 1, gold = 30).lockStatusText)

        // Writing a past expiry for the same id makes the movie locked again.
        MovieExpiredCache.put("7", System.currentTimeMillis() - 1_000L, "已过期")
        assertFalse(MovieDetail(id = "7", lockType = 1, gold = 30).canPlayFullDetail())
        assertFalse(MovieCommon(id = "7", title = "t", url = "", lockType = 1, gold = 30).isUnLock)
    }
}
