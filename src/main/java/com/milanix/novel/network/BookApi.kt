/*
 * Declares the Retrofit endpoints for novel search, rankings, tags, categories, authors, blocks,
 * home pages, book details, chapter lists, favourites and book reports. Methods that return Call
 * are enqueued or executed by the caller, while suspend methods return the parsed body directly
 * and must run in a coroutine. Every .html endpoint carries an X-CDN header, either fixed by
 * @Headers or supplied by the caller. Search and favourite calls use query parameters and wrap
 * their data in XuSimpleResult or XuSimplePage.
 */
package com.milanix.novel.network

import com.milanix.novel.book.data.BookBlock
import com.milanix.novel.book.data.BookCategory
import com.milanix.novel.book.data.BookChapter
import com.milanix.novel.book.data.BookCommon
import com.milanix.novel.book.data.BookDetail
import com.milanix.novel.book.data.BookList
import com.milanix.novel.book.data.BookTag
import com.milanix.novel.book.data.HomeData
import com.milanix.novel.book.data.HotKey
import com.milanix.novel.book.data.SearchHistory
import com.milanix.novel.book.data.SearchSuggest
import com.milanix.novel.book.ui.reader.data.Font
import com.milanix.novel.book.ui.reader.data.NovelBookDetail
import com.milanix.novel.book.ui.reader.data.NovelBookFavor
import com.milanix.novel.book.ui.reader.data.NovelBookLibrary
import com.milanix.novel.book.ui.reader.data.NovelChapter
import com.sybelix.data.SyncBook
import com.c.data.XuSimpleNullResult
import com.c.data.XuSimplePage
import com.c.data.XuSimpleResult
import retrofit2.Call
import com.core.jet.data.SimpleData

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface BookApi {

    /**
     * The keyword goes out as query parameter k, and Retrofit URL-encodes it, so the caller passes
     * raw text.
     */
    @GET("novel/search/suggest")
    fun searchSuggest(
        @Query("k") keyword: String
    ): Call<XuSimpleResult<List<SearchSuggest>>>

    /** The search page's recommended key groups (for the user's category). */
    @GET("novel/search/recommend")
    fun getSearchRecommend(@Query("categoryId") categoryId: Int = 0): Call<XuSimpleResult<List<SearchHistory>>>

    @GET("novel/search/query")
    fun searchBooks(
        @Query("k") keyword: String,
        @Query("next") next: String
    ): Call<XuSimplePage<BookCommon>>

    /**
     * The status, length and page values are joined with underscores into one file name, so
     * rankType "a", status "1", length "2" and page "3" request novel/rank/a/1_2_3.html.
     */
    @GET("novel/rank/{rankType}/{status}_{length}_{page}.html")
    @Headers("X-CDN: 1")
    fun rankBooks(
        @Path("rankType") rankType: String,
        @Path("status") status: String,
        @Path("length") length: String,
        @Path("page") page: String
    ): Call<BookList>

    @GET("novel/tag/all.html")
    @Headers("X-CDN: 1")
    fun tagList(): Call<SimpleData<List<BookTag>>>

    /**
     * This uses the same URL as novelBookDetail but parses the response into BookDetail; as a
     * suspend call it throws on an HTTP error status instead of handing back a Call.
     */
    @GET("novel/detail/{idDiv}/{id}/detail.html")
    @Headers("X-CDN: 1")
    suspend fun bookDetail(@Path("idDiv") idDiv: Int, @Path("id") id: String): BookDetail

    @GET("novel/category/all.html")
    @Headers("X-CDN: 1")
    fun categoryList(): Call<SimpleData<List<BookCategory>>>

    /**
     * Unlike rankBooks, the caller supplies the X-CDN value. For example, authorIdDiv 3, authorId
     * "x" and page "2" give novel/author/3/x/2.html.
     */
    @GET("novel/author/{authorIdDiv}/{authorId}/{page}.html")
    fun authorBooks(
        @Path("authorIdDiv") authorIdDiv: Int,
        @Path("authorId") authorId: String,
        @Path("page") page: String,
        @Header("X-CDN") cdn: String
    ): Call<BookList>

    @GET("user/getFavor")
    fun favorList(
        @Query("type") type: String
    ): Call<XuSimpleResult<List<NovelBookFavor>>>

    /**
     * All requested ids travel in the single bookIds query value.
     */
    @GET("novel/batchDetail")
    fun batchDetail(
        @Query("bookIds") bookId: String
    ): Call<XuSimpleResult<List<NovelBookLibrary>>>

    @FormUrlEncoded
    @POST("novel/report")
    fun reportBook(
        @Field("bookId") bookId: String,
        @Field("chapterId") chapterId: String,
        @Field("reason") reason: String,
        @Field("content") content: String
    ): Call<XuSimpleNullResult<Boolean>>

    /**
     * This uses the same URL as blockBooks, but the suspend form returns the BookBlock directly.
     */
    @GET("novel/block/{blockId}/{categoryId}.html")
    @Headers("X-CDN: 1")
    suspend fun blockDetail(
        @Path("blockId") blockId: String,
        @Path("categoryId") categoryId: String,
    ): BookBlock

    @GET("novel/block/list/{blockId}/{categoryId}_{page}.html")
    fun blockBookList(
        @Path("blockId") blockId: String,
        @Path("categoryId") categoryId: String,
        @Path("page") page: String,
        @Header("X-CDN") cdn: String
    ): Call<BookList>

    /**
     * This uses the same URL as novelChapters, but it yields BookChapter items inside a Call
     * rather than NovelChapter items from a suspend call.
     */
    @GET("novel/detail/{idDiv}/{id}/chapters.html")
    @Headers("X-CDN: 1")
    fun chapterList(
        @Path("idDiv") idDiv: Int,
        @Path("id") id: String
    ): Call<SimpleData<List<BookChapter>>>

    /**
     * The SyncBook is sent as the request body, serialized by the converter the Retrofit instance
     * was built with.
     */
    @POST("user/syncFavor")
    fun syncFavor(
        @Body syncBook: SyncBook
    ): Call<XuSimpleNullResult<Boolean>>

    @GET("config/second/bookHotSearch.html")
    @Headers("X-CDN: 1")
    fun hotSearchWords(): Call<SimpleData<List<HotKey>>>

    /**
     * The four values are joined by underscores, so status "0", length "1", sort "2" and page "1"
     * end in 0_1_2_1.html.
     */
    @GET("novel/tag/{tagIdDiv}/{tagId}/{status}_{length}_{sort}_{page}.html")
    fun tagBooks(
        @Path("tagIdDiv") tagIdDiv: Int,
        @Path("tagId") tagId: String,
        @Path("status") status: String,
        @Path("length") length: String,
        @Path("sort") sort: String,
        @Path("page") page: String,
        @Header("X-CDN") cdn: String
    ): Call<BookList>

    /**
     * The return type is nullable, so callers must handle a null body as well as exceptions from
     * the suspend call.
     */
    @GET("config/second/fonts.html")
    @Headers("X-CDN: 1")
    suspend fun fontList(): SimpleData<List<Font>>?

    @GET("novel/home/second/android/{id}/{page}.html")
    @Headers(value = ["X-CDN: 1", "apiV2: 1"])
    fun homeData(
        @Path("id") id: Int,
        @Path("page") page: Int
    ): Call<HomeData>

    @GET("novel/block/{blockId}/{categoryId}.html")
    @Headers(value = ["X-CDN: 1"])
    fun blockBooks(
        @Path("blockId") blockId: String,
        @Path("categoryId") categoryId: String
    ): Call<BookBlock>

    @GET("novel/detail/{idDiv}/{id}/chapters.html")
    @Headers("X-CDN: 1")
    suspend fun novelChapters(
        @Path("idDiv") idDiv: Int, @Path("id") id: String
    ): SimpleData<List<NovelChapter>>

    @GET("novel/detail/{idDiv}/{id}/detail.html")
    @Headers("X-CDN: 1")
    suspend fun novelBookDetail(
        @Path("idDiv") idDiv: Int,
        @Path("id") id: String
    ): NovelBookDetail

    /**
     * This uses the same file-name layout as tagBooks, keyed by categoryId alone with no id
     * divisor segment.
     */
    @GET("novel/category/{categoryId}/{status}_{length}_{sort}_{page}.html")
    fun categoryBooks(
        @Path("categoryId") categoryId: String,
        @Path("status") status: String,
        @Path("length") length: String,
        @Path("sort") sort: String,
        @Path("page") page: String,
        @Header("X-CDN") cdn: String
    ): Call<BookList>
}
