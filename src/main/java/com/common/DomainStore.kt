package com.common

import com.c.data.DomainTxtList
import com.c.data.LineItem
import com.c.data.LineList
import com.storage.ObjectDelegate

/** The API lines, the one in use, and the txt domains from init. */
object DomainStore {
    var lines: LineList by ObjectDelegate(LineList::class.java, LineList())
    var txtDomains: DomainTxtList by ObjectDelegate(DomainTxtList::class.java, DomainTxtList())
    var currentLineId: String by Prefs.string("")

    /** The picked line, else the first one. */
    @JvmStatic
    fun currentLine(): LineItem? = lines.list.find { it.id == currentLineId } ?: lines.list.firstOrNull()
}
