/*
 * Holds one video's list data and derives its display and lock state from lockType, gold, the
 * unLocked flag, VIP status and a per-id expiry cache. The Boolean fields are computed once when
 * the object is built. The text getters recompute from the cache and string resources on each
 * access.
 */
package com.milanix.novel.video.data

import com.milanix.novel.video.R
import com.account.VipStatus
import com.common.data.StaticImage
import com.zenlavia.Logger
import com.zenlavia.MovieExpiredCache

data class Movie1(
    val id: String = "0",
    val title: String,
    val image: String = "",
    val imagePath: String = "",
    val imageGroup: String = "",
    val url: String = "",
    val summary: String = "",
    val createdAt: Long = 0L,
    val updatedAt: Long = 0L,
    val playCount: Int = 0,
    val duration: Int = 0,
    val lockType: Int = 0,
    val gold: Int = 0,
    val unLocked: Int = 0,
    val unLockExpiredText: String = "",
    val lockButtonName: String = "",
    val createdAtText: String = ""
) : MovieListItem {

    val imageStatic: StaticImage = StaticImage(id, image, imagePath, imageGroup)

    /**
     * The window is three days in milliseconds (259,200,000). A createdAt of 0 gives false, and
     * the result keeps the clock time of construction.
     */
    val isNewVideo: Boolean = System.currentTimeMillis() - createdAt <= 3 * 24 * 60 * 60 * 1000L

    val durationText: String
        get() = Logger.formatDuration(duration)

    val isFreeVideo: Boolean = lockType == 0

    val isVipType: Boolean = lockType == 2

    /**
     * This needs both lockType 1 and a positive price, so lockType 1 with gold 0 gives false.
     */
    val isGoldType: Boolean = gold > 0 && lockType == 1

    /**
     * Unlike isUnLock, this is also true for a lockType 2 video while the user is VIP. An empty id
     * skips the cache lookup.
     */
    val isVipUnLock: Boolean =
        unLocked == 1 || isVipType && VipStatus.isVip() || id.isNotEmpty() && MovieExpiredCache.getExpiredTime(id) != null

    val isUnLock: Boolean = unLocked == 1 || id.isNotEmpty() && MovieExpiredCache.getExpiredTime(id) != null

    val lockStatusText: String
        get() = if (isUnLock)  //已解锁
        {
            // The cached expiry text is preferred, with a fixed label when no cache entry exists.
            if (id.isEmpty()) "empty id" else MovieExpiredCache.getExpiredTime(id)?.expiredTimeText ?: "\u5df2\u89e3\u9501"
        } else {
            lockTypeText
        }

    val lockTypeText: String
        get() = if (isFreeVideo) //免费，就不需要展示获取方式了
        {
            ""
        } else if (isVipType) //会员
        {
            Logger.getString(R.string.common_book_vip)
        } else  //金币
        {
            // Any lockType other than 0 or 2 lands here. The resource string is used as a format
            // pattern filled with the gold count.
            val _string = Logger.getString(R.string.common_book_gold)
            _string.format(gold)
        }

    val playCountText: String
        get() = Logger.formatCount(playCount)

}
