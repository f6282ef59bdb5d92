/*
 * A Retrofit interface whose single call GETs app/marketing relative to the base URL.
 */
package com.marketingapi

import com.c.marketing.base.AppMarketingInfo
import retrofit2.Call
import retrofit2.http.GET

interface MarketingApi {
    @GET("app/marketing")
    fun fetchMarketing(): Call<AppMarketingInfo>
}
