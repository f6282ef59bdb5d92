package com.milanix.novel.comic.data

import com.belvalix.lib.comic.data.CartoonLabel
import com.milanix.novel.video.data.ArticleCommentItem
import com.milanix.novel.video.data.ArticleCommentReply
import com.milanix.novel.video.data.CommentWithReply

/** A comic as lists show it (home blocks, search results, recommendations). */
data class ComicCommon(
    val id: String = "",
    val title: String = "",
    val summary: String = "",
    val author: String = "",
    val cover: String = "",
    val labels: List<CartoonLabel> = emptyList(),
    val isOver: Int = 0,
    val vip: Int = 0,
    val score: String = "",
    val categoryId: String = "",
)

/** A comic's detail card. */
data class ComicDetail(
    val id: String = "",
    val title: String = "",
    val summary: String = "",
    val author: String = "",
    val cover: String = "",
    val labels: List<CartoonLabel> = emptyList(),
    val isOver: Int = 0,
    val vip: Int = 0,
    val score: String = "",
    val chapterCount: Int = 0,
    val lastChapter: String = "",
    val commentCount: Int = 0,
)

/** The comic tab's data: blocks of comics and the categories. */
data class ComicHome(val blocks: List<ComicBlock> = emptyList(), val categories: List<ComicCategory> = emptyList())

data class ComicBlock(val id: String = "", val title: String = "", val list: List<ComicCommon> = emptyList())

data class ComicCategory(val id: String = "", val name: String = "")

/** One page picture of a chapter as the server sends it. */
data class ComicImage(
    val imageUrl: String = "",
    val imagePath: String = "",
    val imageGroup: String = "",
    val width: Int = 0,
    val height: Int = 0,
)

/** A chapter with its pages (none for a VIP chapter read by a user who is not VIP). */
data class ComicChapterPages(
    val id: String = "",
    val index: Int = 0,
    val title: String = "",
    val vip: Int = 0,
    val images: List<ComicImage> = emptyList(),
)

/** A chapter of the chapter list. */
data class ComicChapter(val id: String = "", val index: Int = 0, val title: String = "", val vip: Int = 0)

data class HotKey(val key: String = "")

data class SearchSuggest(val key: String = "")

/** The words searched, newest first. */
data class ComicSearchHistory(val comicWords: List<String> = emptyList())

/** A comment on a comic, with its first replies. */
class CommentItem(override val replies: List<CommentReply> = emptyList()) : ArticleCommentItem(replies)

/** A reply under a comic's comment. */
class CommentReply : ArticleCommentReply()

typealias CommentDetail = CommentWithReply<CommentItem, CommentReply>

/** An ad place on the comic home ([data] is the place id). */
data class AdHome(val data: String = "")
