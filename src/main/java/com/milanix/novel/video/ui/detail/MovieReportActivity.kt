package com.milanix.novel.video.ui.detail

import com.ixsavo.api.MovieApi
import com.milanix.novel.video.R
import com.preference.StringPreference
import com.report.ReportScreen
import com.service.ServiceLocator

/** Route `movie/report` (extra `movieId`): the report of a movie, sent to POST movie/report. */
class MovieReportActivity : ReportScreen(R.array.movie_report_item) {
    private val movieId: String by StringPreference("", 2)

    override fun send(reason: String, content: String) =
        ServiceLocator.get(MovieApi::class.java).reportMovie(movieId, reason, content)
}
