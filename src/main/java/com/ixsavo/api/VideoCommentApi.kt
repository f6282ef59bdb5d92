/*
 * Declares the Retrofit endpoints for video comments. It provides a detail lookup, reads of
 * comments and replies that take a next string, and form-encoded posts that create, like and
 * delete comments and replies. It has the same shape as the movie and article comment interfaces,
 * with videoId as the parent key and video-specific result types.
 */
package com.ixsavo.api

import com.milanix.novel.video.data.VideoCommentDetail
import com.milanix.novel.video.data.VideoCommentItem
import com.milanix.novel.video.data.VideoCommentList
import com.milanix.novel.video.data.VideoCommentReply
import com.c.data.XuSimpleNullResult
import com.c.data.XuSimplePage
import com.c.data.XuSimpleResult
import com.apicall.ApiCall

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface VideoCommentApi {
    /**
     * Both parameters are non-null, so replyId is sent with commentId on every call, even when it
     * is empty.
     */
    @GET("video/comment/detail")
    fun getCommentDetail(
        @Query("commentId") commentId: String,
        @Query("replyId") replyId: String
    ): ApiCall<XuSimpleResult<VideoCommentDetail>>

    @GET("video/comment/reply/list")
    fun getReplyList(
        @Query("commentId") commentId: String,
        @Query("next") next: String
    ): ApiCall<XuSimplePage<VideoCommentReply>>

    @FormUrlEncoded
    @POST("video/comment/delete")
    fun deleteComment(@Field("commentId") commentId: String): ApiCall<XuSimpleNullResult<Boolean>>

    /**
     * Both parameters go into the query string, so videoId "v1" with next "20" requests
     * video/comments?videoId=v1&next=20.
     */
    @GET("video/comments")
    fun getComments(
        @Query("videoId") videoId: String,
        @Query("next") next: String
    ): ApiCall<XuSimpleResult<VideoCommentList>>

    @FormUrlEncoded
    @POST("video/comment/reply/delete")
    fun deleteReply(@Field("replyId") replyId: String): ApiCall<XuSimpleNullResult<Boolean>>

    @FormUrlEncoded
    @POST("video/comment/reply/like")
    fun likeReply(@Field("replyId") replyId: String): ApiCall<XuSimpleNullResult<Boolean>>

    @FormUrlEncoded
    @POST("video/comment/reply/post")
    fun postReply(
        @Field("commentId") commentId: String,
        @Field("replyId") replyId: String,
        @Field("content") content: String
    ): ApiCall<XuSimpleNullResult<VideoCommentReply>>

    @FormUrlEncoded
    @POST("video/comment/like")
    fun likeComment(@Field("commentId") commentId: String): ApiCall<XuSimpleNullResult<Boolean>>

    @FormUrlEncoded
    @POST("video/comment/post")
    fun postComment(
        @Field("videoId") videoId: String,
        @Field("content") content: String
    ): ApiCall<XuSimpleNullResult<VideoCommentItem>>
}
