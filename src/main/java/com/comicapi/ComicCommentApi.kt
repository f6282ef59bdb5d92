/*
 * Declares the HTTP endpoints for comic comments and their replies: cursor-paged lists, posting,
 * liking and deleting. List calls take a next cursor and return a page envelope whose data carries
 * the following cursor. Post calls return the created item. Like and delete calls answer through
 * the nullable envelope, whose data may be absent even on success.
 */
package com.comicapi

import com.c.data.XuSimpleNullResult
import com.c.data.XuSimplePage
import com.c.data.XuSimpleResult
import com.apicall.ApiCall
import com.milanix.novel.comic.data.CommentDetail
import com.milanix.novel.comic.data.CommentItem
import com.milanix.novel.comic.data.CommentReply
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** A comic's comments: the list by cursor, post, reply, like and delete; a comment's detail and its replies. */
interface ComicCommentApi {
    /**
     * Pass the next cursor from the previous page to continue the list.
     */
    @GET("comic/comments")
    fun comments(@Query("comicId") comicId: String, @Query("next") next: String): ApiCall<XuSimplePage<CommentItem>>

    /**
     * FormUrlEncoded is needed because the arguments go as form fields, not as a JSON body.
     */
    @FormUrlEncoded
    @POST("comic/comment/post")
    fun addComment(@Field("comicId") comicId: String, @Field("content") content: String): ApiCall<XuSimpleResult<CommentItem>>

    /**
     * The three form fields are sent together as one request; the answer carries the created
     * reply.
     */
    @FormUrlEncoded
    @POST("comic/comment/reply/post")
    fun replyComment(
        @Field("commentId") commentId: String,
        @Field("replyId") replyId: String,
        @Field("content") content: String,
    ): ApiCall<XuSimpleResult<CommentReply>>

    /** Answers whether the comment is liked now. */
    @FormUrlEncoded
    @POST("comic/comment/like")
    fun likeComment(@Field("commentId") commentId: String): ApiCall<XuSimpleNullResult<Boolean>>

    /**
     * Check success through the envelope's code, not through data, since data may be null.
     */
    @FormUrlEncoded
    @POST("comic/comment/delete")
    fun deleteComment(@Field("commentId") commentId: String): ApiCall<XuSimpleNullResult<Boolean>>

    /**
     * Takes both ids as query parameters and returns a single detail object, not a page.
     */
    @GET("comic/comment/detail")
    fun commentDetail(@Query("commentId") commentId: String, @Query("replyId") replyId: String): ApiCall<XuSimpleResult<CommentDetail>>

    /**
     * Paged the same way as comments: feed each page's next value back in to get the following
     * page.
     */
    @GET("comic/comment/reply/list")
    fun replies(@Query("commentId") commentId: String, @Query("next") next: String): ApiCall<XuSimplePage<CommentReply>>

    /** Answers whether the reply is liked now. */
    @FormUrlEncoded
    @POST("comic/comment/reply/like")
    fun likeReply(@Field("replyId") replyId: String): ApiCall<XuSimpleNullResult<Boolean>>

    /**
     * Like the comment delete, success is read from the envelope's code, and data may be missing.
     */
    @FormUrlEncoded
    @POST("comic/comment/reply/delete")
    fun deleteReply(@Field("replyId") replyId: String): ApiCall<XuSimpleNullResult<Boolean>>
}
