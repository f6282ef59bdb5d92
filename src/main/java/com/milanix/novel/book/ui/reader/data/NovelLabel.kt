package com.milanix.novel.book.ui.reader.data

/** A label (tag) of a novel. */
data class NovelLabel(val id: String = "", val name: String = "")
