/*
 * Stand-in for the ad SDK's creatives (ads are not part of this build): no place has an ad, so ad views hide.
 */
package com.ad

import com.common.marketing.base.ItemInfo

object AdRepository {
    @JvmStatic
    fun findAd(place: String): ItemInfo? = null
}
