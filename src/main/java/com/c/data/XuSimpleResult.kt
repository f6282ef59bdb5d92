package com.c.data

/** The server's envelope: `{"code": 0, "message": "...", "data": ...}`; code 0 is success. */
open class XuSimpleResult<T>(val code: Int = 0, val message: String = "", val data: T) {
    fun isSuccess(): Boolean = code == 0
}

/** The envelope whose data may be absent. */
open class XuSimpleNullResult<T>(val code: Int = 0, val message: String = "", val data: T? = null) {
    fun isSuccess(): Boolean = code == 0
}

/** One page of a list: its items, the cursor of the next page ("" or null at the end) and, where sent, the count of all items. */
data class PageData<T>(val list: List<T> = emptyList(), val next: String? = null, val total: Int = 0)

/** The envelope of a paged list. */
open class XuSimplePage<T>(val code: Int = 0, val message: String = "", val data: PageData<T> = PageData()) {
    fun isSuccess(): Boolean = code == 0
}
