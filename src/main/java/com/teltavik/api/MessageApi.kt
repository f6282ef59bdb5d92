/*
 * Retrofit declarations for the message endpoints: paged system and interactive message lists,
 * marking messages read in bulk by type or individually, and the unread count. Each method returns
 * an unexecuted Call that the caller must execute or enqueue, and each response type wraps its
 * payload in an Xu result or page type.
 */
package com.teltavik.api

import com.milanix.novel.user.data.MsgCount
import com.milanix.novel.user.data.MsgInteractiveItem
import com.milanix.novel.user.data.MsgRead
import com.milanix.novel.user.data.MsgReadType
import com.milanix.novel.user.data.MsgSystemItem
import com.c.data.XuSimpleNullResult
import com.c.data.XuSimplePage
import com.c.data.XuSimpleResult
import retrofit2.Call as ApiCall

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface MessageApi {

    /**
     * next is sent unchanged as a query parameter on every page request.
     */
    @GET("message/list/system")
    fun getSystemMessages(
        @Query("next") next: String
    ): ApiCall<XuSimplePage<MsgSystemItem>>


    @GET("message/list/interactive")
    fun getInteractiveMessages(
        @Query("next") next: String
    ): ApiCall<XuSimplePage<MsgInteractiveItem>>

    /**
     * The MsgReadType and MsgRead arguments are serialized as request bodies by the configured
     * converter, not as form fields.
     */
    @POST("message/readAll")
    fun readAllMessages(
        @Body type: MsgReadType
    ): ApiCall<XuSimpleNullResult<Boolean>>

    @POST("message/read")
    fun markRead(
        @Body reads: MsgRead
    ): ApiCall<XuSimpleNullResult<Boolean>>

    @GET("message/unreadCount")
    fun getUnreadCount(): ApiCall<XuSimpleResult<MsgCount>>

}
