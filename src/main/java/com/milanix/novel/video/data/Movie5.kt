/*
 * Wraps a movie record with derived flags and display text for list rows. Lock state comes from
 * the lockType code (0 free, 2 VIP, 1 with positive gold is gold), the unLocked field and a
 * MovieExpiredCache entry keyed by id. The Boolean flags are fixed at construction, while the text
 * getters read the cache and Logger on each access.
 */
package com.milanix.novel.video.data

import com.milanix.novel.video.R
import com.c.data.StaticImage
import com.zenlavia.Logger
import com.zenlavia.MovieExpiredCache
import com.account.VipStatus

data class Movie5(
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
    val lockType: Int = 0,
    val gold: Int = 0,
    val unLocked: Int = 0,
    val unLockExpiredText: String = "",

    val lockButtonName: String = "",
    val createdAtText: String = "",
) : MovieListItem {
    //own fields
    val imageStatic = StaticImage(id, image, imagePath, imageGroup)

    //own fields
    val isNewVideo: Boolean =
        (System.currentTimeMillis() - createdAt) <= 259200000L//3d
    val isFreeVideo: Boolean =
        this.lockType == 0
    val isVipType: Boolean =
        this.lockType == 2
    val isGoldType: Boolean =
        this.gold > 0 && this.lockType == 1
    /**
     * Relies on isVipType being initialized above it; if moved below, it would read false during
     * construction.
     */
    val isVipUnLock: Boolean =
        this.unLocked == 1 || (this.isVipType && VipStatus.isVip()) || (this.id.isNotEmpty() && MovieExpiredCache.get(id) != null)
    val isUnLock: Boolean =
        this.unLocked == 1 || (this.id.isNotEmpty() && MovieExpiredCache.get(id) != null)
    val durationText: String
        get() = Logger.formatDuration(this.duration)
    val lockStatusText: String
        get() {
            // An empty id reaches this branch only when unLocked is 1; otherwise a cache entry's
            // expiry text takes precedence over the fixed unlocked label.
            if (isUnLock) {
                if (id.isEmpty()) {
                    return "empty id"
                }
                val expiredTime = MovieExpiredCache.get(id)
                return expiredTime?.expiredTimeText ?: "已解锁"
            }
            return this.lockTypeText
        }
    val lockTypeText: String
        get() = if (this.isFreeVideo == true) {
            ""
        } else {
            // Any non-zero lockType other than 2 gets the gold label, formatted with gold even
            // when gold is 0.
            if (this.isVipType == true) {
                Logger.getString(R.string.common_book_vip)
            } else String.format(Logger.getString(R.string.common_book_gold), this.gold)
        }

    fun getPlayCountText(): String {
        return Logger.formatCount(playCount)
    }
}
