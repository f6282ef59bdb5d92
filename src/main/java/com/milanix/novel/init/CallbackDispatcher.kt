package com.milanix.novel.init

import com.c.data.XuSimpleResult
import com.c.marketing.base.AppMarketingInfo
import com.marketing.MarketingStore
import com.zenlavia.Logger

/**
 * The start-up callbacks, by kind: 9 the marketing answer (ad places kept and saved for the next start),
 * 10 the VIP expiry times (their store is not in the build: the count is logged), 11 a failed request,
 * 12 the state views' provider and 23 the lazy value (nothing to add).
 */
class CallbackDispatcher(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            9 -> MarketingStore.save(value as AppMarketingInfo)
            10 -> Logger.log("expiredTimes " + ((value as XuSimpleResult<*>).data as? List<*>)?.size)
            11 -> Logger.log("request failed: " + (value as Throwable).message)
        }
    }
}
