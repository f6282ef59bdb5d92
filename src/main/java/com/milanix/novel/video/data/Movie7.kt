/*
 * Holds one movie list entry and derives its lock state from lockType, gold, unLocked, VIP status
 * and an expiry cache keyed by id. The Boolean flags are fixed at construction, while the text
 * getters build on them anew on each read.
 */
package com.milanix.novel.video.data

import com.milanix.novel.video.R
import com.common.data.StaticImage
import com.zenlavia.Logger
import com.zenlavia.MovieExpiredCache
import com.account.VipStatus

data class Movie7(
    val id: String = "0",
    val title: String,
    val image: String = "",
    val imagePath: String = "",
    val imageGroup: String = "",
    val url: String = "",
    val summary: String = "",
    val createdAt: Long = 0,
    val updatedAt: Long = 0,
    val playCount: Int = 0,
    val duration: Int = 0,
    // 0: 免费、1: 金币、2: VIP
    val lockType: Int = 0,
    // 如果要用,必须判断 lock_type == 1 且 > 0
    val gold: Int = 0,
    // 0未解锁、 1已解锁
    val unLocked: Int = 0,
    val unLockExpiredText: String = "",
    val lockButtonName: String = "",
    val createdAtText: String = "",
) : MovieListItem {
    val imageStatic: StaticImage = StaticImage(id, image, imagePath, imageGroup)

    /**
     * Treats createdAt as epoch milliseconds: 259200000 ms is 3 × 86,400,000, so the default
     * createdAt of 0 is never new.
     */
    val isNewVideo: Boolean = (System.currentTimeMillis() - createdAt) <= 259200000 // 3天

    val isFreeVideo: Boolean = lockType == 0

    val isVipType: Boolean = lockType == 2

    /**
     * Needs both lockType 1 and a positive gold, so lockType 1 with gold 0 gives false.
     */
    val isGoldType: Boolean = gold > 0 && lockType == 1

    // 是否VIP解锁了
    val isVipUnLock: Boolean = unLocked == 1 || (isVipType && VipStatus.isVip())
            || (id.isNotEmpty() && MovieExpiredCache.getExpiredTime(id) != null)

    val isUnLock: Boolean = unLocked == 1 ||
            (id.isNotEmpty() && MovieExpiredCache.getExpiredTime(id) != null)

    /**
     * Free gives an empty string, VIP the VIP label, and any other type the gold label formatted
     * with gold.
     */
    val lockTypeText: String
        get() = if (isFreeVideo) "" else if (isVipType) Logger.getString(R.string.common_book_vip) else String.format(
            Logger.getString(R.string.common_book_gold), gold
        )

    val playCountText: String
        get() = Logger.formatCount(playCount)

    val durationText: String
        get() = Logger.formatDuration(duration)

    val lockStatusText: String
        get() = if (isUnLock) {
            // An unlocked entry with an empty id shows a fixed marker; otherwise it shows the
            // cache entry's expiry text, or 已解锁 when the cache has no entry.
            if (id.isEmpty()) "empty id" else MovieExpiredCache.getExpiredTime(id)?.expiredTimeText ?: "已解锁"
        } else {
            lockTypeText
        }
}
