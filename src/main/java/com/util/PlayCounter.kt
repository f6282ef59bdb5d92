package com.util

import com.account.VipStatus
import com.milanix.novel.video.data.VideoDetail
import com.tencent.mmkv.MMKV
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Today's plays of count-limited short videos, kept as ExpiryStore keeps them (MMKV "unlock": `videoDate`,
 * `videoTodayList`). Without VIP, [FREE_PER_DAY] different count-limited videos play a day; a video already
 * played today plays again.
 */
object PlayCounter {
    const val FREE_PER_DAY = 2

    private val store get() = MMKV.mmkvWithID("unlock")

    private fun today() = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())

    /** The count-limited videos played today. */
    @JvmStatic
    fun todayList(): Set<String> =
        if (store.decodeString("videoDate", "") == today()) store.decodeStringSet("videoTodayList", emptySet()) ?: emptySet() else emptySet()

    @JvmStatic
    fun increment(id: String) {
        val list = todayList() + id
        store.encode("videoDate", today())
        store.encode("videoTodayList", list)
    }

    /** Whether [video] may not play now: count-limited, not played today, today's free plays used, no VIP. */
    @JvmStatic
    fun isLimited(video: VideoDetail): Boolean {
        if (!video.isCountTimes || VipStatus.isVip()) return false
        val list = todayList()
        return video.id !in list && list.size >= FREE_PER_DAY
    }
}
