package com.milanix.novel.comic.ui.read

import com.api.ComicApi
import com.milanix.novel.comic.R
import com.report.ReportScreen
import com.service.ServiceLocator

/** Route `comic/report` (extras comicId, chapterId): the feedback on a comic chapter, sent to POST comic/report. */
class ComicReportActivity : ReportScreen(R.array.book_feedback_item) {
    private val comicId get() = intent.getStringExtra("comicId") ?: ""
    private val chapterId get() = intent.getStringExtra("chapterId") ?: ""

    override fun send(reason: String, content: String) =
        ServiceLocator.get(ComicApi::class.java).reportComic(comicId, chapterId, reason, content)
}
