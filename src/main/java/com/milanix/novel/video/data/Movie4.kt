/*
 * Short-video item model whose lock and freshness flags are computed once from its fields,
 * VipStatus and MovieExpiredCache when the object is built, while the text properties are
 * recomputed on every read. lockStatusText uses isUnLock to choose between the cached expiry text
 * and lockTypeText.
 */
package com.milanix.novel.video.data

import com.account.VipStatus
import com.milanix.novel.video.R
import com.c.data.StaticImage
import com.zenlavia.Logger
import com.zenlavia.MovieExpiredCache

/**
 * 短视频数据模型
 */
data class Movie4(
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

    // 静态图片
    val imageStatic = StaticImage(id, image, imagePath, imageGroup)

    // 是否是新视频（3天内创建，创建对象时计算）
    val isNewVideo: Boolean =
        (System.currentTimeMillis() - createdAt) <= 3 * 24 * 3600 * 1000

    // 是否是免费视频
    val isFreeVideo: Boolean = lockType == 0

    // 是否是VIP类型视频
    val isVipType: Boolean = lockType == 2

    // 是否是金币类型视频
    val isGoldType: Boolean = gold > 0 && lockType == 1

    // VIP用户解锁
    // 服务器解锁，VIP用户解锁或单独解锁的视频
    val isVipUnLock: Boolean =
        (unLocked == 1) || (isVipType && VipStatus.isVip()) ||
                (id.isNotEmpty() && MovieExpiredCache.getExpiredTime(id) != null)

    // 用户解锁状态
    // 服务器解锁、单部解锁
    val isUnLock: Boolean =
        (unLocked == 1) || (id.isNotEmpty() && MovieExpiredCache.getExpiredTime(id) != null)

    // 时长文本
    val durationText: String
        get() = Logger.formatDuration(duration)

    // 解锁/锁定文本
    val lockStatusText: String
        get() {
            // isUnLock was fixed at construction, but the expiry entry is read again here, so an
            // entry gone since then falls back to "已解锁".
            return if (isUnLock) {
                // Reached only when unLocked == 1, because the cache check in isUnLock needs a
                // non-empty id.
                if (id.isEmpty()) return "empty id"
                val expiredTime = MovieExpiredCache.getExpiredTime(id)
                expiredTime?.expiredTimeText ?: "已解锁"
            } else {
                lockTypeText
            }
        }

    // 锁类型文本
    val lockTypeText: String
        get() {
            // Checked first, so lockType 0 gives empty text even when gold > 0.
            if (isFreeVideo) return ""
            if (isVipType) return Logger.getString(R.string.common_book_vip)
            // Any lockType other than 0 or 2 ends here, with gold passed as the format argument,
            // e.g. 30.
            return String.format(Logger.getString(R.string.common_book_gold), gold)
        }

    // 播放次数文本
    val playCountText: String
        get() = Logger.formatPlayCount(playCount)
}
