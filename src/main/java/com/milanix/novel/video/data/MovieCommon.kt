/*
 * Holds one movie's listing data and derives display flags and text from it: the lock category
 * comes from lockType and gold, and the unlock state from the unLocked flag, VIP status and
 * MovieUnlockCache. The unlock flags are plain vals, so they are fixed when the object is built,
 * while lockStatusText and lockTypeText are getters recomputed on each read.
 */
package com.milanix.novel.video.data

import com.account.VipStatus
import com.model.StringIdentifiable
import com.milanix.novel.video.R
import com.core.data.StaticImage
import com.util.MovieUnlockCache
import com.util.formatCount
import com.util.formatDuration
import com.util.getString

data class MovieCommon(
    val id: String,
    val title: String,
    val image: String = "",
    val imagePath: String = "",
    val imageGroup: String = "",
    val url: String ,
    val summary: String = "",
    val labels: List<MovieLabelItem>? = emptyList(),
    val playCount: Int = 0,
    val duration: Int = 0,
    val lockType: Int = 0,
    val gold: Int = 0,
    val unLocked: Int = 0,
    val unLockExpiredText: String = "",
    val lockButtonName: String = "",

    var isSelected: Boolean = false,

    val playProgress: Int = 0,
    val playProgressText: String = "",
    val lastPlayAt: Long = 0,
    val lastPlayAtText: String = "",
    val createdAt: Long = 0,
    val updatedAt: Long = 0,
    val createdAtText: String = ""
) : StringIdentifiable {
    val imageStatic = StaticImage(id, image, imagePath, imageGroup)

    // Created within the last three days
    val isNewVideo: Boolean = System.currentTimeMillis() - createdAt <= 72L * 3600 * 1000
    val isFreeVideo get() = lockType == 0
    val isVipType get() = lockType == 2
    val isGoldType get() = gold > 0 && lockType == 1

    /**
     * Counts VIP-type movies as unlocked while the user is VIP, which isUnLock below does not.
     */
    val isVipUnLock = unLocked == 1 || (isVipType && VipStatus.isVip()) || (id.isNotEmpty() && MovieUnlockCache.find(id) != null)
    val isUnLock = (unLocked == 1) || (id.isNotEmpty() && MovieUnlockCache.find(id) != null)

    val durationText get() = duration.formatDuration()

    /**
     * Returns a fresh mutable list, empty when labels is null or empty.
     */
    val lengthLabels: List<MovieLabelItem>
        get() = mutableListOf<MovieLabelItem>().apply {
            labels?.let {
                if (it.isNotEmpty()) {
                    addAll(it)
                }
            }
        }
    val lockStatusText: String
        get() {
            return if (isUnLock) {
                // Reached only when unLocked is 1, since the cache check needs a non-empty id.
                if (id.isEmpty()) {
                    return "empty id"
                }
                val find = MovieUnlockCache.find(id)
                // Uses the cached expiry text, or a fixed string when the cache has no entry.
                find?.expiredTimeText ?: "已解锁"
            } else {
                lockTypeText
            }
        }
    /**
     * Any lockType other than 0 or 2 takes the gold format, so lockType 1 with gold 0 shows a
     * price of 0.
     */
    val lockTypeText: String get() {
        return if (isFreeVideo) ""
        else if (isVipType) getString(R.string.common_book_vip)
        else String.format(getString(R.string.common_book_gold), gold)
    }


    val playCountText get() = playCount.formatCount()

    override val stringId get() = id.toString()
}
