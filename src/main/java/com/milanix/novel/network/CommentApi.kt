/*
 * Declares endpoints for posting, liking, replying to and deleting book comments and replies, and
 * for reading comment lists, comment details and reply pages. Writes are form-encoded POSTs whose
 * @Field values go in the request body, and reads are GETs with query parameters. Each method
 * returns the aliased Call type wrapping an XuSimple result or page.
 */
package com.milanix.novel.network

import com.milanix.novel.book.data.CommentDetail
import com.milanix.novel.book.data.CommentItem
import com.milanix.novel.book.data.CommentList
import com.milanix.novel.book.data.CommentReply
import com.c.data.XuSimpleNullResult
import com.c.data.XuSimplePage
import com.c.data.XuSimpleResult
import com.apicall.ApiCall as Call

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface CommentApi {

    @FormUrlEncoded
    @POST("novel/comment/post")
    fun postComment(
        @Field("bookId") bookId: String,
        @Field("content") content: String
    ): Call<XuSimpleNullResult<CommentItem>>

    @FormUrlEncoded
    @POST("novel/comment/like")
    fun likeComment(
        @Field("commentId") commentId: String
    ): Call<XuSimpleNullResult<Boolean>>

    /**
     * The parent commentId and a replyId are sent as form fields alongside the reply content.
     */
    @FormUrlEncoded
    @POST("novel/comment/reply/post")
    fun replyToComment(
        @Field("commentId") commentId: String,
        @Field("replyId") replyId: String,
        @Field("content") content: String
    ): Call<XuSimpleNullResult<CommentReply>>

    @FormUrlEncoded
    @POST("novel/comment/reply/like")
    fun likeReply(
        @Field("replyId") replyId: String
    ): Call<XuSimpleNullResult<Boolean>>

    @FormUrlEncoded
    @POST("novel/comment/reply/delete")
    fun deleteReply(
        @Field("replyId") replyId: String
    ): Call<XuSimpleNullResult<Boolean>>

    @GET("novel/comment/detail")
    fun commentDetail(
        @Query("commentId") commentId: String,
        @Query("replyId") replyId: String
    ): Call<XuSimpleResult<CommentDetail>>

    /**
     * Replies are paged by the next string and come back as an XuSimplePage.
     */
    @GET("novel/comment/reply/list")
    fun replyList(
        @Query("commentId") commentId: String,
        @Query("next") next: String,
    ): Call<XuSimplePage<CommentReply>>

    @FormUrlEncoded
    @POST("novel/comment/delete")
    fun deleteComment(
        @Field("commentId") commentId: String
    ): Call<XuSimpleNullResult<Boolean>>

    /**
     * This filters by both bookId and chapterId and pages with next, yet it returns a plain
     * XuSimpleResult of CommentList rather than an XuSimplePage.
     */
    @GET("novel/book/comments")
    fun commentList(
        @Query("bookId") bookId: String,
        @Query("chapterId") chapterId: String,
        @Query("next") next: String
    ): Call<XuSimpleResult<CommentList>>

}
