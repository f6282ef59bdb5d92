/*
 * Holds one video's list data and derives lock flags and display texts from it. The flags are
 * computed once at construction, reading VipStatus and MovieExpiredCache at that moment. The text
 * getters run again on each access. A video counts as unlocked when unLocked is 1 or the cache has
 * an entry for a non-empty id.
 */
package com.milanix.novel.video.data

import com.account.VipStatus
import com.milanix.novel.video.R
import com.common.data.StaticImage
import com.zenlavia.Logger
import com.zenlavia.MovieExpiredCache

data class Movie6(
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
    val createdAtText: String = "",
) : MovieListItem {

    val imageStatic = StaticImage(id, image, imagePath, imageGroup)

    // A video counts as new for three days after creation
    val isNewVideo = System.currentTimeMillis() - createdAt <= 3 * 24 * 3600000
    val isFreeVideo = lockType == 0
    val isVipType = lockType == 2
    /**
     * With lockType 1 and gold 0, the video is neither free, VIP nor gold type.
     */
    val isGoldType = gold > 0 && lockType == 1
    /**
     * This differs from isUnLock only in also unlocking VIP-type videos for current VIP members.
     */
    val isVipUnLock = (unLocked == 1 || (isVipType && VipStatus.isVip()) || (id.isNotEmpty() && MovieExpiredCache.get(id) != null))
    val isUnLock = unLocked == 1 || (id.isNotEmpty() && MovieExpiredCache.get(id) != null)

    val durationText: String
        get() = Logger.formatDuration(duration)
    val playCountText: String
        get() = Logger.formatCount(playCount)
    val lockStatusText: String
        get() = if (isUnLock) {
            if (id.isNotEmpty()) {
                // If the cache entry is gone after construction, or has a null expiredTimeText,
                // this shows the fixed unlocked text.
                MovieExpiredCache.get(id)?.expiredTimeText ?: "已解锁"
            } else {
                "empty id"
            }
        } else {
            lockTypeText
        }

    val lockTypeText: String
        get() = when {
            isFreeVideo -> {
                ""
            }
            isVipType -> {
                Logger.getString(R.string.common_book_vip)
            }
            else -> {
                String.format(Logger.getString(R.string.common_book_gold), gold)
            }
        }

}
