/*
 * Declares the Retrofit endpoints for movies. Home, block, tag, category and hot-search data come
 * from static ".html" paths with a fixed X-CDN header, while lists, search, favourites, history,
 * logging, reports, sharing and buying use query or form requests. Most methods return a call
 * object that the caller executes later. getMovieDetail, getMovieBlock and getMovieState are
 * suspend functions that run the request when called and return the parsed body directly.
 */
package com.ixsavo.api

import com.a.jet.data.SimpleData
import com.milanix.novel.video.data.MovieBlock
import com.milanix.novel.video.data.MovieCategory
import com.milanix.novel.video.data.MovieCommon
import com.milanix.novel.video.data.MovieDetail
import com.milanix.novel.video.data.MovieHomeData
import com.milanix.novel.video.data.MovieHotKey
import com.milanix.novel.video.data.MovieList
import com.milanix.novel.video.data.MovieSearchSuggest
import com.milanix.novel.video.data.MovieState
import com.milanix.novel.video.data.MovieTag
import com.c.data.Me
import com.c.data.MovieLog
import com.c.data.XuSimpleNullResult
import com.c.data.XuSimplePage
import com.c.data.XuSimpleResult
import com.apicall.ApiCall

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface MovieApi {

    /**
     * The path is fixed, so this endpoint takes no arguments, and both listed headers are added to
     * every request.
     */
    @GET("movie/home/6/second/android.html")
    @Headers("X-CDN: 1", "apiV2: 1")
    fun getMovieHome(): ApiCall<MovieHomeData>

    /**
     * Uses the same URL template as getMovieBlock. This variant returns a call object, while the
     * other is a suspend function for coroutine callers.
     */
    @GET("movie/block/{blockId}/{categoryId}.html")
    @Headers("X-CDN: 1")
    fun fetchMovieBlock(@Path("blockId") blockId: String, @Path("categoryId") categoryId: String): ApiCall<MovieBlock>

    /**
     * Retrofit suspend functions that return the body type throw on a non-2xx response instead of
     * returning, so callers must catch the failure.
     */
    @GET("movie/detail/{idDiv}/{movieId}/detail.html")
    @Headers("X-CDN: 1")
    suspend fun getMovieDetail(@Path("idDiv") idDiv: Int, @Path("movieId") movieId: String): MovieDetail

    @GET("movie/block/{blockId}/{categoryId}.html")
    @Headers("X-CDN: 1")
    suspend fun getMovieBlock(
        @Path("blockId") blockId: String,
        @Path("categoryId") categoryId: String
    ): MovieBlock

    @GET("movie/tag/all.html")
    @Headers("X-CDN: 1")
    fun getAllTags(): ApiCall<SimpleData<List<MovieTag>>>

    /**
     * sort and page share one path segment joined by an underscore. With tagIdDiv 1, tagId "t5",
     * sort "new" and next "2", the request goes to movie/tag/1/t5/new_2.html. The Kotlin parameter
     * next binds to the page placeholder.
     */
    @GET("movie/tag/{tagIdDiv}/{tagId}/{sort}_{page}.html")
    @Headers("X-CDN: 1")
    fun getTagMovies(
        @Path("tagIdDiv") tagIdDiv: Int,
        @Path("tagId") tagId: String,
        @Path("sort") sort: String,
        @Path("page") next: String
    ): ApiCall<MovieList>

    @GET("movie/category/all.html")
    @Headers("X-CDN: 1")
    fun getAllCategories(): ApiCall<SimpleData<List<MovieCategory>>>

    @GET("movie/category/{categoryId}/{subCategoryId}/{sort}_{page}.html")
    @Headers("X-CDN: 1")
    fun getCategoryMovies(
        @Path("categoryId") categoryId: String,
        @Path("subCategoryId") subCategoryId: String,
        @Path("sort") sort: String,
        @Path("page") next: String
    ): ApiCall<MovieList>

    /**
     * Unlike the methods with a static header, this one takes the X-CDN value from the caller on
     * each call.
     */
    @GET("v4/movie/author/list")
    fun getAuthorMovies(
        @Query("authorId") authorId: String,
        @Query("next") next: String,
        @Header("X-CDN") cdn: String
    ): ApiCall<XuSimpleResult<MovieList>>

    @GET("v4/movie/library")
    fun getMovieLibrary(): ApiCall<XuSimpleResult<List<MovieCommon>>>

    @POST("movie/log")
    fun logMovie(@Body log: MovieLog): ApiCall<XuSimpleNullResult<Boolean>>

    @GET("v4/movie/rank")
    fun getRankList(
        @Query("rankType") rankType: String,
        @Query("status") status: String,
        @Query("length") length: String,
        @Query("next") next: String
    ): ApiCall<XuSimpleResult<MovieList>>

    @GET("movie/search/suggest")
    fun getSearchSuggest(@Query("k") keyword: String): ApiCall<XuSimpleResult<List<MovieSearchSuggest>>>

    @GET("config/second/movieHotSearch.html")
    @Headers("X-CDN: 1")
    fun getHotSearchKeys(): ApiCall<SimpleData<List<MovieHotKey>>>

    @GET("v4/movie/search/query")
    fun searchMovies(@Query("k") keyword: String, @Query("next") next: String): ApiCall<XuSimplePage<MovieCommon>>

    @GET("v4/movie/block/list")
    fun getBlockList(
        @Query("blockId") blockId: String,
        @Query("categoryId") categoryId: String,
        @Query("category") category: String,
        @Query("groupId") groupId: String,
        @Query("movieId") movieId: String,
        @Query("next") next: String,
        @Header("X-CDN") cdn: String
    ): ApiCall<XuSimpleResult<MovieList>>

    @GET("movie/movieState")
    suspend fun getMovieState(@Query("movieId") movieId: String): XuSimpleResult<MovieState>

    @FormUrlEncoded
    @POST("movie/favor")
    fun favorMovie(@Field("movieId") movieId: String): ApiCall<XuSimpleNullResult<Boolean>>

    @GET("v4/movie/histories")
    fun getHistories(): ApiCall<XuSimpleResult<List<MovieCommon>>>

    /**
     * All ids travel in one movieIds field as a single string, so the caller must join them before
     * the call.
     */
    @FormUrlEncoded
    @POST("movie/batchUnFavor")
    fun unfavorMovies(@Field("movieIds") movieIds: String): ApiCall<XuSimpleNullResult<Boolean>>

    /**
     * This POST has no parameters and no form encoding, so it is sent with an empty body.
     */
    @POST("movie/removeHistories")
    fun clearHistories(): ApiCall<XuSimpleNullResult<Boolean>>

    @FormUrlEncoded
    @POST("movie/report")
    fun reportMovie(
        @Field("movieId") movieId: String,
        @Field("reason") reason: String,
        @Field("content") content: String
    ): ApiCall<XuSimpleNullResult<Boolean>>

    @FormUrlEncoded
    @POST("movie/share")
    fun shareMovie(@Field("movieId") movieId: String): ApiCall<XuSimpleNullResult<String>>

    @FormUrlEncoded
    @POST("movie/buy")
    fun buyMovie(@Field("movieId") movieId: String): ApiCall<XuSimpleNullResult<Me>>
}
