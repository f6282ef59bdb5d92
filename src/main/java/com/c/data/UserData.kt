package com.c.data

/** One order of the account (pay/orders); [status] 0 = unpaid, 1 = paid. */
data class UserOrder(
    val orderId: String = "",
    val itemId: Int = 0,
    val name: String = "",
    val price: String = "",
    val status: Int = 0,
    val createdAt: Long = 0,
)

/** The gold tasks (user/tasks): what each task earns. */
data class GoldTask(val list: List<GoldTaskItem> = emptyList())

data class GoldTaskItem(val id: Int = 0, val title: String = "", val gold: Long = 0, val done: Boolean = false)
