package com.zenlavia

import com.c.data.LineItem
import com.common.DomainStore

/** The API line in use. */
object LineRepository {
    @JvmStatic
    fun currentLine(): LineItem? = DomainStore.currentLine()
}
