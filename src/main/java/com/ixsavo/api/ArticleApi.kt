/*
 * Declares the Retrofit endpoints for articles and their comment threads. Two page fetches are
 * built as ".html" paths with a fixed X-CDN header, and the rest are query-based reads and
 * form-encoded writes for comments and replies. Retrofit generates the implementation, so each
 * method only describes a request, and nothing is sent until the caller runs the returned call.
 * Reads of comments and replies also take a "next" string from the caller.
 */
package com.ixsavo.api

import com.milanix.novel.video.data.ArticleCommentDetail
import com.milanix.novel.video.data.ArticleCommentItem
import com.milanix.novel.video.data.ArticleCommentList
import com.milanix.novel.video.data.ArticleCommentReply
import com.milanix.novel.video.data.ArticleCommon
import com.milanix.novel.video.data.ArticleDetail
import com.milanix.novel.video.data.ArticleList
import com.c.data.XuSimpleNullResult
import com.c.data.XuSimplePage
import com.c.data.XuSimpleResult
import com.apicall.ApiCall

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ArticleApi {
    @GET("article/home/{page}.html")
    @Headers("X-CDN: 1")
    fun getHomeArticles(@Path("page") page: String): ApiCall<ArticleList>

    /**
     * Both path values are substituted into the URL, so articleIdDiv 3 and articleId "a9" request
     * article/detail/3/a9/detail.html. Nothing here derives articleIdDiv from articleId, so the
     * caller must supply both.
     */
    @GET("article/detail/{articleIdDiv}/{articleId}/detail.html")
    @Headers("X-CDN: 1")
    fun getArticleDetail(
        @Path("articleIdDiv") articleIdDiv: Int,
        @Path("articleId") articleId: String
    ): ApiCall<ArticleDetail>

    @GET("article/movieReviews")
    fun getMovieReviews(@Query("articleId") articleId: String): ApiCall<XuSimpleResult<List<ArticleCommon>>>

    @GET("article/comments")
    fun getComments(
        @Query("articleId") articleId: String,
        @Query("next") next: String
    ): ApiCall<XuSimpleResult<ArticleCommentList>>

    @FormUrlEncoded
    @POST("article/comment/delete")
    fun deleteComment(@Field("commentId") commentId: String): ApiCall<XuSimpleNullResult<Boolean>>

    @GET("article/comment/reply/list")
    fun getReplyList(
        @Query("commentId") commentId: String,
        @Query("next") next: String
    ): ApiCall<XuSimplePage<ArticleCommentReply>>

    /**
     * Both parameters are non-null, so Retrofit always adds both to the query string; an empty
     * replyId still goes out as replyId= with no value.
     */
    @GET("article/comment/detail")
    fun getCommentDetail(
        @Query("commentId") commentId: String,
        @Query("replyId") replyId: String
    ): ApiCall<XuSimpleResult<ArticleCommentDetail>>

    @FormUrlEncoded
    @POST("article/comment/reply/delete")
    fun deleteReply(@Field("replyId") replyId: String): ApiCall<XuSimpleNullResult<Boolean>>

    @FormUrlEncoded
    @POST("article/comment/reply/like")
    fun likeReply(@Field("replyId") replyId: String): ApiCall<XuSimpleNullResult<Boolean>>

    @FormUrlEncoded
    @POST("article/comment/reply/post")
    fun postReply(
        @Field("commentId") commentId: String,
        @Field("replyId") replyId: String,
        @Field("content") content: String
    ): ApiCall<XuSimpleNullResult<ArticleCommentReply>>

    @FormUrlEncoded
    @POST("article/comment/like")
    fun likeComment(@Field("commentId") commentId: String): ApiCall<XuSimpleNullResult<Boolean>>

    @FormUrlEncoded
    @POST("article/comment/post")
    fun postComment(
        @Field("articleId") articleId: String,
        @Field("content") content: String
    ): ApiCall<XuSimpleNullResult<ArticleCommentItem>>
}
