package com.marketing

import com.api.ApiFactory
import com.c.marketing.base.AdPlaceInfo
import com.c.marketing.base.AppMarketingInfo
import com.tencent.mmkv.MMKV

/** The ad places by id, loaded at start from MMKV "appMarketing" and refreshed from the server. */
object MarketingStore {
    @JvmField
    val mmkv: Lazy<MMKV> = lazy { MMKV.defaultMMKV() }

    @JvmField
    val adPlaces = LinkedHashMap<String, AdPlaceInfo>()

    fun save(info: AppMarketingInfo) {
        info.data.forEach { adPlaces[it.id] = it }
        mmkv.value.encode("appMarketing", ApiFactory.moshi.adapter(AppMarketingInfo::class.java).toJson(info))
    }
}
