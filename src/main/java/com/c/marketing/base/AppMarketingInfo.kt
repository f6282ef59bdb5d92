package com.c.marketing.base

/** The ad places of the app: the marketing answer, kept in MMKV "appMarketing". */
data class AppMarketingInfo(val data: List<AdPlaceInfo> = emptyList())

data class AdPlaceInfo(val id: String = "")
