/*
 * Movie record for list display that fixes its status flags when constructed, from lockType, gold,
 * unLocked, VIP status and the local expiry cache. The text getters then compute display strings
 * on each read, through Logger and string resources.
 */
package com.milanix.novel.video.data

import com.account.VipStatus
import com.milanix.novel.video.R
import com.common.data.StaticImage
import com.zenlavia.Logger
import com.zenlavia.MovieExpiredCache

data class Movie2(
    val id: String = "0",
    // 标题
    val title: String = "",
    // 图片
    val image: String = "",
    // 路径
    val imagePath: String = "",
    // 图片组
    val imageGroup: String = "",
    // 地址
    val url: String = "",
    // 简介
    val summary: String = "",
    // 创建时间
    val createdAt: Long = 0L,
    // 修改时间
    val updatedAt: Long = 0L,
    // 播放次数
    val playCount: Int = 0,
    // 时长
    val duration: Int = 0,
    // 锁类型: 0: 免费, 1: 金币, 2: VIP
    val lockType: Int = 0,
    // 金币数量
    val gold: Int = 0,
    // 解锁类型: 0: 未解锁, 1: 已解锁
    val unLocked: Int = 0,
    // 解锁`过期`的文字
    val unLockExpiredText: String = "",
    // 锁的按钮的文字
    val lockButtonName: String = "",
    // 创建时间的文字
    val createdAtText: String = "",
) : MovieListItem {
    /**
     * The flags below are computed once, in the constructor, so later changes to VIP status, the
     * cache or the clock are not reflected.
     */
    val imageStatic = StaticImage(id, image, imagePath, imageGroup)
    // 是否为新视频（3天内发布）
    val isNewVideo: Boolean = (System.currentTimeMillis() - createdAt) <= (3 * 24 * 60 * 60 * 1000)
    // 是否为免费视频
    val isFreeVideo: Boolean = lockType == 0
    val isVipType: Boolean  = lockType == 2
    /**
     * A lockType of 1 with a gold value of 0 matches none of the free, VIP or gold flags.
     */
    val isGoldType: Boolean = (gold > 0 && lockType == 1)
    // 已解锁、VIP 用户看 VIP 视频，或本地存有解锁过期时间
    val isVipUnLock: Boolean = (unLocked == 1) || (isVipType && VipStatus.isVip()) || id.isNotEmpty() && MovieExpiredCache.getExpiredTime(id) != null
    /**
     * Unlike isVipUnLock, VIP status is ignored here, so a VIP user's VIP video still shows its
     * lock text in lockStatusText.
     */
    val isUnLock: Boolean = (unLocked == 1) || id.isNotEmpty() && MovieExpiredCache.getExpiredTime(id) != null

    val durationText: String
        get() = Logger.formatDuration(duration)
    val lockStatusText: String
        get() {
             if (isUnLock) {
                // Reached only when unLocked is 1, because the cache branch of isUnLock needs a
                // non-empty id.
                if (id.isEmpty()) return "empty id"
                 // The cache is read again here, so the text follows the cache at read time even
                 // though isUnLock was fixed at construction.
                 val movieExpiredTime = MovieExpiredCache.getExpiredTime(id)
                 return if (movieExpiredTime == null) {
                    "已解锁"
                } else {
                    movieExpiredTime.expiredTimeText ?: "已解锁"
                }
            } else {
                return lockTypeText
            }
        }
    /**
     * Branch order matters: every case that is neither free nor VIP takes the gold format, so a
     * gold value of 30 is passed into the resource format string.
     */
    val lockTypeText: String
        get() = when {
            // 免费视频
            isFreeVideo -> {
                ""
            }
            isVipType -> {
                Logger.getString(R.string.common_book_vip)
            }
            else -> {
                // 金币视频等其他类型
                String.format(Logger.getString(R.string.common_book_gold), gold)
            }
        }

    val playCountText: String
        get() = Logger.formatPlayCount(playCount)
}
