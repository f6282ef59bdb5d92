package com.readaction

import com.milanix.novel.book.ui.read.BookReadActivity
import com.sybelix.data.SyncBook
import com.zenlavia.Logger

/** The reader screen's no-argument actions (dialog buttons, menu hidden, request finished); [kind] picks one. */
class ReadActivityAction(val activity: BookReadActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // "add to library" on leaving: keep the book, then leave
            0 -> {
                activity.bookViewModel.reader.setFavorite(true, true)
                Logger.syncFavor(SyncBook(activity.bookViewModel.reader.bookInfo.bookId, true))
                activity.finish()
            }
            // leave without adding
            2 -> activity.finish()
            9 -> Logger.log("reader menu hidden")
            11 -> Logger.log("reader reward request finished")
            // 1 native ad ready, 3 chapter popup, 4-6 settings popup, 7 book opened, 8 dialog closed: nothing to do
            else -> Unit
        }
    }
}
