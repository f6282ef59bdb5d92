/*
 * Retrofit declarations for account endpoints: the avatar list and profile edits, sending
 * verification codes, binding a phone or email, restoring an account, goods and orders,
 * invitations, tasks and gold logs. Every POST is form-url-encoded and sends its arguments as the
 * named @Field values. Each method returns an unexecuted Call. Most responses use the Xu result
 * and page wrappers, and list endpoints take a next query parameter.
 */
package com.teltavik.api

import com.a.jet.data.SimpleData
import com.milanix.novel.user.data.GoldLog
import com.milanix.novel.user.data.Goods
import com.milanix.novel.user.data.InvitationTask
import com.milanix.novel.user.data.InvitationUser
import com.milanix.novel.user.data.PayOrder
import com.milanix.novel.user.data.UserAvatar
import com.milanix.novel.user.data.UserEditAvatar
import com.c.data.GoldTask
import com.c.data.Me
import com.c.data.UserOrder
import com.c.data.XuSimpleNullResult
import com.c.data.XuSimplePage
import com.c.data.XuSimpleResult
import retrofit2.Call as ApiCall

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface UserApi {

    /**
     * This is the only endpoint with a static X-CDN header and the only one returning SimpleData;
     * its path points at an .html file.
     */
    @GET("config/second/userAvatars.html")
    @Headers("X-CDN: 1")
    fun getAvatars(): ApiCall<SimpleData<List<UserAvatar>>>

    @POST("user/edit/avatar")
    @FormUrlEncoded
    fun editAvatar(
        @Field("avatarId") avatarId: String
    ): ApiCall<XuSimpleNullResult<UserEditAvatar>>

    @POST("user/edit/nickname")
    @FormUrlEncoded
    fun editNickname(
        @Field("nickname") nickname: String
    ): ApiCall<XuSimpleNullResult<String>>

    /**
     * The Kotlin parameter action goes over the wire as the form field type.
     */
    @POST("user/codePhone")
    @FormUrlEncoded
    fun sendPhoneCode(
        @Field("type") action: String,
        @Field("phone") phone: String,
        @Field("countryCode") countryCode: String
    ): ApiCall<XuSimpleNullResult<Boolean>>

    @POST("user/codeEmail")
    @FormUrlEncoded
    fun sendEmailCode(
        @Field("type") action: String,
        @Field("email") email: String
    ): ApiCall<XuSimpleNullResult<Boolean>>

    /**
     * Uses a v2 path and sends verifyCode with the same phone and countryCode fields that
     * sendPhoneCode takes.
     */
    @POST("v2/user/bindPhone")
    @FormUrlEncoded
    fun bindPhone(
        @Field("verifyCode") verifyCode: String,
        @Field("phone") phone: String,
        @Field("countryCode") countryCode: String
    ): ApiCall<XuSimpleNullResult<Boolean>>

    @POST("v2/user/bindEmail")
    @FormUrlEncoded
    fun bindEmail(
        @Field("verifyCode") verifyCode: String,
        @Field("email") email: String
    ): ApiCall<XuSimpleNullResult<Boolean>>

    /**
     * The three restore calls differ only in their fields; each returns a nullable-result wrapper
     * around Me.
     */
    @POST("user/restoreByPhone")
    @FormUrlEncoded
    fun restoreByPhone(
        @Field("verifyCode") verifyCode: String,
        @Field("phone") phone: String,
        @Field("countryCode") countryCode: String
    ): ApiCall<XuSimpleNullResult<Me>>

    @POST("user/restoreByEmail")
    @FormUrlEncoded
    fun restoreByEmail(
        @Field("verifyCode") verifyCode: String,
        @Field("email") email: String
    ): ApiCall<XuSimpleNullResult<Me>>

    @POST("user/restoreByToken")
    @FormUrlEncoded
    fun restoreByToken(
        @Field("restoreToken") restoreToken: String
    ): ApiCall<XuSimpleNullResult<Me>>

    @GET("pay/orders")
    fun getOrders(
        @Query("next") next: String
    ): ApiCall<XuSimplePage<UserOrder>>

    @GET("pay/goods")
    fun getGoods(): ApiCall<XuSimpleResult<Goods>>

    /**
     * itemId is an Int, and Retrofit writes it into the form body as its decimal string.
     */
    @POST("pay/create")
    @FormUrlEncoded
    fun createOrder(
        @Field("itemId") itemId: Int,
        @Field("payType") payType: String
    ): ApiCall<XuSimpleNullResult<PayOrder>>

    @GET("user/invitations")
    fun getInvitations(
        @Query("next") next: String
    ): ApiCall<XuSimplePage<InvitationUser>>

    @GET("user/tasks")
    fun getTasks(): ApiCall<XuSimpleResult<GoldTask>>

    @GET("user/inviteTasks")
    fun getInviteTasks(): ApiCall<XuSimpleResult<InvitationTask>>

    /**
     * type and next are both query parameters, so they are appended to the URL rather than sent in
     * a body.
     */
    @GET("user/goldLogs")
    fun getGoldLogs(
        @Query("type") type: String,
        @Query("next") next: String
    ): ApiCall<XuSimplePage<GoldLog>>

    @POST("user/bindInvitation")
    @FormUrlEncoded
    fun bindInvitation(
        @Field("inviteCode") inviteCode: String
    ): ApiCall<XuSimpleNullResult<Boolean>>

}
