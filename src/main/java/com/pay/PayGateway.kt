package com.pay

import android.app.Activity
import com.milanix.novel.user.data.PayOrder

/**
 * Stand-in for the payment provider (none can be had here): it takes no payment, so every order it is handed
 * stays unpaid. The server alone decides an order's state.
 */
object PayGateway {
    /** Whether the order was paid: never, here. */
    fun pay(activity: Activity, order: PayOrder, payType: String): Boolean = false
}
