/*
 * Models one video list entry with cover, play statistics and lock state, and derives display text
 * and unlock flags from those fields. All flags are computed once at construction, so later
 * changes to VIP status, unlock cache or current time need a new instance.
 */
package com.milanix.novel.video.data

import com.account.VipStatus
import com.core.data.StaticImage
import com.milanix.novel.video.R
import com.zenlavia.MovieExpiredCache
import com.zenlavia.durationToText
import com.zenlavia.getString
import com.zenlavia.playCountToText

data class Movie3 (
    val id: String = "0",                 // 视频ID

    val title: String,              // 视频标题

    val image: String = "",             // 封面图片url

    val imagePath: String = "",        //封面图片 path url

    val imageGroup: String = "",       //封面图片 group

    val url: String = "",               // 视频 url

    val summary: String = "",           // 视频简介

    val createdAt: Long = 0,        // 视频上传时间

    val updatedAt: Long = 0,        //编辑视频创建时间

    val playCount: Int = 0,         // 播放次数

    val duration: Int = 0,          // 视频时长

    val lockType: Int = 0,              // 0:免费 1:金币(gold>0可以为金币解锁) 2:VIP

    val gold: Int = 0,                 // 解锁的金币数(=0时为不能金币解锁)

    val unLocked: Int = 0,              //VIP视频是否已解锁 0=否 1=是

    val unLockExpiredText: String = "", // 已解锁视频的解锁 到期时间（expired_text类型）

    val lockButtonName: String = "",     // 支持的解锁方式 -- 按钮

    val createdAtText: String = ""      //上传时间 str
) :MovieListItem {
    val imageStatic = StaticImage(id, image, imagePath, imageGroup)

    fun getDurationText():String = duration.durationToText()

    /**
     * The window is 1000*60*60*24*3 = 259,200,000 ms (three days), so createdAt must be epoch
     * milliseconds.
     */
    val isNewVideo: Boolean = System.currentTimeMillis() - createdAt <= 1000*60*60*24*3L  // 3天以内的为新的

    val isFreeVideo: Boolean = lockType == 0

    val isVipType: Boolean = lockType == 2

    /**
     * A lockType of 1 with gold 0 is neither free, VIP nor gold type.
     */
    val isGoldType: Boolean = gold > 0 && lockType == 1

    /**
     * True for explicit unlock, a cached unlock record, or any VIP-type video while the user is
     * VIP.
     */
    val isVipUnLock: Boolean = (unLocked == 1|| (isVipType && VipStatus.isVip())) || (id.isNotEmpty() &&
            MovieExpiredCache.getMovieUnLockData(id) != null)

    val isUnLock: Boolean = unLocked == 1|| (id.isNotEmpty() &&
            MovieExpiredCache.getMovieUnLockData(id) != null)

    fun getLockStatusText(): String {
        return if (isUnLock) {
            if (id.isNullOrEmpty()){
                "empty id"
            }
            else{
                // A cached expiry text wins; a video unlocked only by the unLocked flag shows
                // "已解锁".
                MovieExpiredCache.getMovieUnLockData(id)?.getExpiredTimeText()?:"已解锁"
            }
        } else {
            getLockTypeText()
        }
    }

    fun getLockTypeText(): String {
        if (isFreeVideo) {
            return ""
        }
        else if (isVipType) {
            return getString(R.string.common_book_vip)
        }
        // Every lockType other than 0 and 2 reaches here, with gold formatted into the resource
        // string.
        return String.format(getString(R.string.common_book_gold), gold)
    }

    fun getPlayCountText(): String = playCount.playCountToText()
}
