package com.milanix.novel.user.data

/** A row of the gold log: [amount] > 0 earned, < 0 spent. */
data class GoldLog(val id: String = "", val title: String = "", val amount: Long = 0, val createdAt: Long = 0)

/** What the VIP centre sells: VIP plans and gold packs. */
data class Goods(val vip: List<GoodsItem> = emptyList(), val gold: List<GoodsItem> = emptyList())

data class GoodsItem(val id: Int = 0, val name: String = "", val price: String = "", val days: Int = 0, val gold: Long = 0, val desc: String = "")

/** An order just created by pay/create; [status] 0 = unpaid. */
data class PayOrder(val orderId: String = "", val itemId: Int = 0, val price: String = "", val status: Int = 0)

data class InvitationTask(val list: List<InvitationTaskItem> = emptyList())

data class InvitationTaskItem(val count: Int = 0, val gold: Long = 0, val title: String = "")

/** A user who joined with this account's invite code. */
data class InvitationUser(val id: Long = 0, val nickname: String = "", val avatar: String = "", val createdAt: Long = 0)

data class UserAvatar(val id: String = "", val imagePath: String = "", val isSelected: Boolean = false)

/** The answer of user/edit/avatar: the new avatar's address. */
data class UserEditAvatar(val avatar: String = "")

data class MsgCount(val total: Int = 0, val system: Int = 0, val interactive: Int = 0)

data class MsgSystemItem(val id: String = "", val title: String = "", val content: String = "", val createdAt: Long = 0, val isRead: Boolean = false)

data class MsgInteractiveItem(
    val id: String = "",
    val nickname: String = "",
    val avatar: String = "",
    val content: String = "",
    val createdAt: Long = 0,
    val isRead: Boolean = false,
)

/** Body of message/read: the message and its list ("system" or "interactive"). */
data class MsgRead(val id: String = "", val type: String = "")

/** Body of message/readAll: which list ("system", "interactive"). */
data class MsgReadType(val type: String = "")
