package com.milanix.novel.video.data

import com.c.data.PageData
import com.c.data.StaticImage
import com.account.VipStatus
import com.zenlavia.MovieExpiredCache

/** An entry of the movie home feed: a movie in one of the block styles, or an ad slot. */
interface MovieListItem

data class MovieLabelItem(val id: String = "", val name: String = "")

/** The home feed's banner: the ad creatives it cycles through. */
data class MovieBannerLink(val id: String = "", val items: List<com.common.marketing.base.ItemInfo> = emptyList())

/** One page of movies; [next] is the key of the following page, "" at the end. */
data class MovieList(val list: List<MovieCommon>? = emptyList(), val next: String = "")

data class MovieBlock(val id: String = "", val title: String = "", val items: List<MovieCommon> = emptyList())

data class MovieCategory(val id: String = "", val name: String = "", val children: List<MovieCategory> = emptyList())

data class MovieTag(val id: String = "", val name: String = "", val linkUrl: String = "")

data class MovieTabItem(val id: String = "", val name: String = "", var isSelected: Boolean = false)

data class MovieHotKey(val id: String = "", val name: String = "")

data class MovieSearchSuggest(val id: String = "", val cName: String = "")

data class MovieSearchHistory(val movieWords: List<String> = emptyList())

/** The signed-in user's state for one movie. */
data class MovieState(val movieId: String = "", val isFavor: Boolean = false, val unLocked: Int = 0)

/** One play line of a movie: the address the player is given. */
data class MoviePlayLineItem(val lineId: String = "", val name: String = "", val url: String = "", val selected: Boolean = false)

data class MovieDetail(
    val id: String = "",
    val title: String = "",
    val image: String = "",
    val imagePath: String = "",
    val imageGroup: String = "",
    val summary: String = "",
    val playCount: Int = 0,
    val duration: Int = 0,
    val lockType: Int = 0,
    val gold: Int = 0,
    val unLocked: Int = 0,
    val lockButtonName: String = "",
    val commentCount: Int = 0,
    val playUrl: List<MoviePlayLineItem> = emptyList(),
    val playSource: String = "",
    val playSourceId: String = "",
    val startAd: MovieAd? = null,
    val pauseAd: MovieAd? = null
) {
    val imageStatic get() = StaticImage(id, image, imagePath, imageGroup)
    val isFreeVideo get() = lockType == 0
    val isVipType get() = lockType == 2
    val isGoldType get() = gold > 0 && lockType == 1

    /** Unlocked by the server, by a local unlock record that has not expired, or (VIP titles) by VIP. */
    fun isUnLock(): Boolean = unLocked == 1 || (isVipType && VipStatus.isVip()) ||
        (id.isNotEmpty() && MovieExpiredCache.getExpiredTime(id) != null)

    fun canPlayFullDetail(): Boolean = isFreeVideo || isUnLock()

    fun adStart(): MovieAd? = startAd

    fun adPause(): MovieAd? = pauseAd
}

/** A reply to a movie comment. */
class MovieCommentReply : ArticleCommentReply()

/** A comment on a movie, with its first replies. */
class MovieCommentItem(override val replies: List<MovieCommentReply> = emptyList()) : ArticleCommentItem(replies)

typealias MovieCommentList = PageData<MovieCommentItem>

typealias MovieCommentDetail = CommentWithReply<MovieCommentItem, MovieCommentReply>
