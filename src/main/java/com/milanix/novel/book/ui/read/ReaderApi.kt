package com.milanix.novel.book.ui.read

import com.c.data.XuSimpleResult
import com.milanix.novel.book.ui.reader.data.Font
import com.milanix.novel.book.ui.reader.data.NovelBookDetail
import com.milanix.novel.book.ui.reader.data.NovelChapter
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Url

/** The reader's requests: the book's detail and chapter list (BookApi's paths), chapter texts and fonts. */
interface ReaderApi {
    @GET("novel/detail/{idDiv}/{id}/detail.html")
    @Headers("X-CDN: 1")
    suspend fun novelBookDetail(@Path("idDiv") idDiv: Int, @Path("id") id: String): NovelBookDetail

    @GET("novel/detail/{idDiv}/{id}/chapters.html")
    @Headers("X-CDN: 1")
    suspend fun novelChapters(@Path("idDiv") idDiv: Int, @Path("id") id: String): XuSimpleResult<List<NovelChapter>>

    /** A chapter's text at its contentPath. */
    @GET
    suspend fun content(@Url contentPath: String): XuSimpleResult<String>

    @GET("config/second/fonts.html")
    @Headers("X-CDN: 1")
    suspend fun fontList(): XuSimpleResult<List<Font>>

    companion object {
        /** The id folder of a book's static files: its numeric id divided by 1000. */
        fun idDiv(bookId: String): Int = ((bookId.toLongOrNull() ?: 0L) / 1000).toInt()
    }
}
