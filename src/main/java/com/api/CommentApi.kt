package com.api

import com.c.data.XuSimpleNullResult
import com.c.data.XuSimplePage
import com.c.data.XuSimpleResult
import com.milanix.novel.comic.data.ComicComment
import com.milanix.novel.comic.data.ComicCommentReply
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** A comic's comments: the list by cursor, post, reply, like and delete; a comment's detail and its replies. */
interface CommentApi {
    @GET("comic/comments")
    fun comments(@Query("comicId") comicId: String, @Query("cursor") cursor: String): Call<XuSimplePage<ComicComment>>

    @FormUrlEncoded
    @POST("comic/comment/post")
    fun addComment(@Field("comicId") comicId: String, @Field("content") content: String): Call<XuSimpleResult<ComicComment>>

    @FormUrlEncoded
    @POST("comic/comment/reply/post")
    fun replyComment(
        @Field("commentId") commentId: String,
        @Field("replyId") replyId: String,
        @Field("content") content: String,
    ): Call<XuSimpleResult<ComicCommentReply>>

    /** Answers whether the comment is liked now. */
    @FormUrlEncoded
    @POST("comic/comment/like")
    fun likeComment(@Field("commentId") commentId: String): Call<XuSimpleNullResult<Boolean>>

    @FormUrlEncoded
    @POST("comic/comment/delete")
    fun deleteComment(@Field("commentId") commentId: String): Call<XuSimpleNullResult<Boolean>>

    @GET("comic/comment/detail")
    fun commentDetail(@Query("commentId") commentId: String): Call<XuSimpleResult<ComicComment>>

    @GET("comic/comment/replies")
    fun replies(@Query("commentId") commentId: String, @Query("cursor") cursor: String): Call<XuSimplePage<ComicCommentReply>>

    /** Answers whether the reply is liked now. */
    @FormUrlEncoded
    @POST("comic/comment/reply/like")
    fun likeReply(@Field("replyId") replyId: String): Call<XuSimpleNullResult<Boolean>>

    @FormUrlEncoded
    @POST("comic/comment/reply/delete")
    fun deleteReply(@Field("replyId") replyId: String): Call<XuSimpleNullResult<Boolean>>
}
