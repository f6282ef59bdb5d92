package com.milanix.novel.video.data

/** One article in the daily article list. */
data class ArticleCommon(
    val id: String = "",
    val title: String = "",
    val summary: String = "",
    val image: String = "",
    val createdAtText: String = "",
    val viewCount: Int = 0,
    val commentCount: Int = 0,
)

/** One page of the article list: [next] is the next page number, "" after the last page. */
data class ArticleList(val list: List<ArticleCommon> = emptyList(), val next: String = "")

/** An article with its body. */
data class ArticleDetail(
    val id: String = "",
    val title: String = "",
    val content: String = "",
    val image: String = "",
    val createdAtText: String = "",
    val commentCount: Int = 0,
)
