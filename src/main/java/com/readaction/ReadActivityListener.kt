package com.readaction

import com.milanix.novel.book.ui.read.BookReadActivity

/** Chapter popup choices: open chapter [index] (1-based). */
class ReadActivityListener(private val activity: BookReadActivity) : (Int) -> Unit {
    override fun invoke(index: Int) = activity.bookViewModel.reader.jumpToChapter(index)
}
