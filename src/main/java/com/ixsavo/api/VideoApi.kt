/*
 * Declares the Retrofit endpoints for short videos. It covers search, tag, category and block
 * lists, group and detail lookups, home data, and form-encoded actions such as like, favour,
 * unlock, share and report. Here ApiCall is an import alias for Retrofit's own Call, so callers
 * execute or enqueue results through the standard Call API. getBlockStreamViews is the only
 * suspend method and returns its result directly.
 */
package com.ixsavo.api

import com.milanix.novel.video.data.VideoBlock
import com.milanix.novel.video.data.VideoCommon
import com.milanix.novel.video.data.VideoDetail
import com.milanix.novel.video.data.VideoHome
import com.milanix.novel.video.data.VideoHotKey
import com.milanix.novel.video.data.VideoList
import com.milanix.novel.video.data.VideoSearchSuggest
import com.c.data.Me
import com.c.data.VideoLog
import com.c.data.XuSimpleNullResult
import com.c.data.XuSimplePage
import com.c.data.XuSimpleResult
import retrofit2.Call as ApiCall

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface VideoApi {

    @GET("video/search/suggest")
    fun getSearchSuggest(@Query("k") keyword: String): ApiCall<XuSimpleResult<List<VideoSearchSuggest>>>

    @GET("video/search/query")
    fun searchVideos(@Query("k") keyword: String, @Query("next") next: String): ApiCall<XuSimplePage<VideoCommon>>

    @FormUrlEncoded
    @POST("video/like")
    fun likeVideo(@Field("videoId") videoId: String): ApiCall<XuSimpleNullResult<Boolean>>

    /**
     * groupId is an Int while the other ids are strings, and Retrofit converts it to its decimal
     * text for the query.
     */
    @GET("v6/video/groupList")
    fun getGroupVideos(@Query("groupId") groupId: Int): ApiCall<XuSimpleResult<List<VideoDetail>>>

    /**
     * Each list endpoint takes the X-CDN header value from the caller, so the same request can go
     * out with different header values.
     */
    @GET("video/tag/list")
    fun getTagVideos(
        @Query("tagId") tagId: String,
        @Query("sort") sort: String,
        @Query("next") next: String,
        @Header("X-CDN") cdn: String
    ): ApiCall<XuSimpleResult<VideoList>>

    @GET("video/category/list")
    fun getCategoryVideos(
        @Query("categoryId") categoryId: String,
        @Query("sort") sort: String,
        @Query("next") next: String,
        @Header("X-CDN") cdn: String
    ): ApiCall<XuSimpleResult<VideoList>>

    @GET("video/block/list")
    fun getBlockVideos(
        @Query("blockId") blockId: String,
        @Query("categoryId") categoryId: String,
        @Query("groupId") groupId: String,
        @Query("videoId") videoId: String,
        @Query("next") next: String,
        @Header("X-CDN") cdn: String
    ): ApiCall<XuSimpleResult<VideoList>>

    @FormUrlEncoded
    @POST("video/favor")
    fun favorVideo(@Field("videoId") videoId: String): ApiCall<XuSimpleNullResult<Boolean>>

    /**
     * videoId and type are sent together in one form body. The response wraps a Me object rather
     * than a Boolean.
     */
    @FormUrlEncoded
    @POST("video/unlock")
    fun unlockVideo(@Field("videoId") videoId: String, @Field("type") type: String): ApiCall<XuSimpleNullResult<Me>>

    /**
     * As a suspend function that returns the wrapper directly, a non-2xx reply throws an
     * HttpException instead of producing a value.
     */
    @GET("video/block/streamViews")
    suspend fun getBlockStreamViews(
        @Query("blockId") blockId: String,
        @Query("categoryId") categoryId: String
    ): XuSimpleResult<VideoBlock>

    @FormUrlEncoded
    @POST("video/share")
    fun shareVideo(@Field("videoId") videoId: String): ApiCall<XuSimpleNullResult<String>>

    @FormUrlEncoded
    @POST("video/batchUnFavor")
    fun unfavorVideos(@Field("videoIds") videoIds: String): ApiCall<XuSimpleNullResult<Boolean>>

    @GET("video/search/recommend")
    fun getSearchRecommend(): ApiCall<XuSimpleResult<VideoBlock>>

    @GET("video/search/hot")
    fun getHotSearchKeys(): ApiCall<XuSimpleResult<List<VideoHotKey>>>

    @GET("video/library")
    fun getVideoLibrary(): ApiCall<XuSimpleResult<List<VideoCommon>>>

    @FormUrlEncoded
    @POST("video/report")
    fun reportVideo(
        @Field("videoId") videoId: String,
        @Field("reason") reason: String,
        @Field("content") content: String
    ): ApiCall<XuSimpleNullResult<Boolean>>

    @GET("v6/video/detail")
    fun getVideoDetail(@Query("videoId") videoId: String): ApiCall<XuSimpleResult<VideoDetail>>

    @POST("video/log")
    fun logVideo(@Body log: VideoLog): ApiCall<XuSimpleNullResult<Boolean>>

    /**
     * The Kotlin parameter limit is sent under the query name videoCount, so getVideoHome("v1",
     * "10") requests v6/video/home?videoId=v1&videoCount=10.
     */
    @GET("v6/video/home")
    fun getVideoHome(
        @Query("videoId") videoId: String,
        @Query("videoCount") limit: String
    ): ApiCall<XuSimpleResult<VideoHome>>
}
