/*
 * Declares the comic endpoints as Retrofit calls. Single results come in XuSimpleResult. Paged
 * lists take an opaque cursor string and answer with XuSimplePage. The report answers with
 * XuSimpleNullResult. The list endpoints also take an X-CDN request header; ranking and search
 * paging do not.
 */
package com.api

import com.c.data.XuSimpleNullResult
import com.c.data.XuSimplePage
import com.c.data.XuSimpleResult
import com.milanix.novel.comic.data.ComicChapter
import com.milanix.novel.comic.data.ComicChapterPages
import com.milanix.novel.comic.data.ComicCommon
import com.milanix.novel.comic.data.ComicDetail
import com.milanix.novel.comic.data.ComicHome
import com.milanix.novel.comic.data.HotKey
import com.milanix.novel.comic.data.SearchSuggest
import com.milanix.novel.comic.data.ComicCategory
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/** The comic endpoints. */
interface ComicApi {
    /**
     * Home data in one call with no parameters.
     */
    @GET("comic/home")
    fun getComicHome(): Call<XuSimpleResult<ComicHome>>

    @GET("comic/categories")
    fun getComicCategories(): Call<XuSimpleResult<List<ComicCategory>>>

    /**
     * Sent as a query parameter, e.g. comic/detail?comicId=42.
     */
    @GET("comic/detail")
    fun getComicDetail(@Query("comicId") comicId: String): Call<XuSimpleResult<ComicDetail>>

    /**
     * The whole chapter list at once, with no cursor.
     */
    @GET("comic/chapters")
    fun getComicChapters(@Query("comicId") comicId: String): Call<XuSimpleResult<List<ComicChapter>>>

    /**
     * Needs both ids and returns the page images of one chapter.
     */
    @GET("comic/chapter/images")
    fun getChapterImages(@Query("comicId") comicId: String, @Query("chapterId") chapterId: String): Call<XuSimpleResult<ComicChapterPages>>

    @GET("comic/search/hotKeys")
    fun getComicHotKeys(): Call<XuSimpleResult<List<HotKey>>>

    /**
     * A plain list, unlike the cursor-paged query below.
     */
    @GET("comic/search/hots")
    fun getComicSearchHots(): Call<XuSimpleResult<List<ComicCommon>>>

    /**
     * Suggestions for the partial keyword in k, with no paging.
     */
    @GET("comic/search/suggest")
    fun getComicSearchSuggests(@Query("k") keyword: String): Call<XuSimpleResult<List<SearchSuggest>>>

    /**
     * Uses the same k keyword, with cursor paging.
     */
    @GET("comic/search/query")
    fun getComicSearchResult(@Query("k") keyword: String, @Query("cursor") cursor: String): Call<XuSimplePage<ComicCommon>>

    /**
     * Comics related to the given one.
     */
    @GET("comic/recommend")
    fun getComicRecommend(@Query("comicId") comicId: String): Call<XuSimpleResult<List<ComicCommon>>>

    /** The comic lists, paged by cursor; [cdn] "1" lets the answer come from the offline cache. */
    @GET("comic/list/block")
    fun blockComics(@Query("blockId") blockId: String, @Query("cursor") cursor: String, @Header("X-CDN") cdn: String): Call<XuSimplePage<ComicCommon>>

    /**
     * Paged like blockComics, with the same X-CDN header, but keyed by author name.
     */
    @GET("comic/list/author")
    fun authorComics(@Query("author") author: String, @Query("cursor") cursor: String, @Header("X-CDN") cdn: String): Call<XuSimplePage<ComicCommon>>

    /** The comics of a category, or of a tag (label) when [tagId] is set. */
    @GET("comic/list/category")
    fun categoryComics(
        @Query("categoryId") categoryId: String,
        @Query("tagId") tagId: String,
        @Query("cursor") cursor: String,
        @Header("X-CDN") cdn: String,
    ): Call<XuSimplePage<ComicCommon>>

    /**
     * The list with no block, author or category filter.
     */
    @GET("comic/list/general")
    fun generalComics(@Query("cursor") cursor: String, @Header("X-CDN") cdn: String): Call<XuSimplePage<ComicCommon>>

    /** [rankType] "hot" (by score) or "new" (newest first). */
    @GET("comic/ranking")
    fun rankComics(@Query("rankType") rankType: String, @Query("cursor") cursor: String): Call<XuSimplePage<ComicCommon>>

    /**
     * The fields go form-encoded in the body rather than in the query; the answer carries a
     * Boolean.
     */
    @FormUrlEncoded
    @POST("comic/report")
    fun reportComic(
        @Field("comicId") comicId: String,
        @Field("chapterId") chapterId: String,
        @Field("reason") reason: String,
        @Field("content") content: String,
    ): Call<XuSimpleNullResult<Boolean>>
}
