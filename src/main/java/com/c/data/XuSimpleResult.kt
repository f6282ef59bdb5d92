package com.c.data

/** What every envelope of the server has: `code` (0 is success) and `message`. */
interface XuEnvelope {
    val code: Int
    val message: String

    fun isSuccess(): Boolean = code == 0
}

/** The server's envelope: `{"code": 0, "message": "...", "data": ...}`; code 0 is success. */
open class XuSimpleResult<T>(override val code: Int = 0, override val message: String = "", val data: T) : XuEnvelope

/** The envelope whose data may be absent; [action] is what the server asks the app to show after the call, if anything. */
open class XuSimpleNullResult<T>(
    override val code: Int = 0,
    override val message: String = "",
    val data: T? = null,
    val action: TipAction? = null,
) : XuEnvelope {
    /** [isSuccess] as a property (the comment rows read it so). */
    @get:JvmName("successful")
    val isSuccess: Boolean get() = isSuccess()
}

/** A tip the server sends with a result: [text] to show and, if set, the [route] to open. */
data class TipAction(val text: String = "", val route: String = "")

/** One page of a list: its items, the cursor of the next page ("" or null at the end) and, where sent, the count of all items. */
data class PageData<T>(val list: List<T> = emptyList(), val next: String? = null, val total: Int = 0)

/** The envelope of a paged list. */
open class XuSimplePage<T>(override val code: Int = 0, override val message: String = "", val data: PageData<T> = PageData()) : XuEnvelope
