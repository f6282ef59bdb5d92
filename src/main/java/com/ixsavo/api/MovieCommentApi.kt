/*
 * Declares the Retrofit endpoints for movie comments. It provides reads of comments and replies
 * that take a next string, a detail lookup, and form-encoded posts that create, like and delete
 * comments and replies. It has the same shape as the article and video comment interfaces, with
 * movieId as the parent key and movie-specific result types.
 */
package com.ixsavo.api

import com.milanix.novel.video.data.MovieCommentDetail
import com.milanix.novel.video.data.MovieCommentItem
import com.milanix.novel.video.data.MovieCommentList
import com.milanix.novel.video.data.MovieCommentReply
import com.c.data.XuSimpleNullResult
import com.c.data.XuSimplePage
import com.c.data.XuSimpleResult
import com.apicall.ApiCall

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface MovieCommentApi {
    /**
     * next is non-null, so it is always sent. An empty value still appears as next= in the query.
     */
    @GET("movie/comments")
    fun getComments(
        @Query("movieId") movieId: String,
        @Query("next") next: String
    ): ApiCall<XuSimpleResult<MovieCommentList>>

    @FormUrlEncoded
    @POST("movie/comment/delete")
    fun deleteComment(@Field("commentId") commentId: String): ApiCall<XuSimpleNullResult<Boolean>>

    /**
     * Replies come back in the XuSimplePage wrapper, not the XuSimpleResult wrapper that
     * getComments uses, so the two lists have different response types.
     */
    @GET("movie/comment/reply/list")
    fun getReplyList(
        @Query("commentId") commentId: String,
        @Query("next") next: String
    ): ApiCall<XuSimplePage<MovieCommentReply>>

    @GET("movie/comment/detail")
    fun getCommentDetail(
        @Query("commentId") commentId: String,
        @Query("replyId") replyId: String
    ): ApiCall<XuSimpleResult<MovieCommentDetail>>

    @FormUrlEncoded
    @POST("movie/comment/reply/delete")
    fun deleteReply(@Field("replyId") replyId: String): ApiCall<XuSimpleNullResult<Boolean>>

    @FormUrlEncoded
    @POST("movie/comment/reply/like")
    fun likeReply(@Field("replyId") replyId: String): ApiCall<XuSimpleNullResult<Boolean>>

    @FormUrlEncoded
    @POST("movie/comment/reply/post")
    fun postReply(
        @Field("commentId") commentId: String,
        @Field("replyId") replyId: String,
        @Field("content") content: String
    ): ApiCall<XuSimpleNullResult<MovieCommentReply>>

    @FormUrlEncoded
    @POST("movie/comment/like")
    fun likeComment(@Field("commentId") commentId: String): ApiCall<XuSimpleNullResult<Boolean>>

    @FormUrlEncoded
    @POST("movie/comment/post")
    fun postComment(
        @Field("movieId") movieId: String,
        @Field("content") content: String
    ): ApiCall<XuSimpleNullResult<MovieCommentItem>>
}
