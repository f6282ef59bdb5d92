package com.milanix.novel.video.ui.discover

import com.ixsavo.api.MovieApi
import com.preference.StringPreference
import com.service.ServiceLocator

/** Route `movie/list/author` (MovieListRouteCall's `page=authorBooks`): the movies of one author (`authorId`), paged. */
class MovieListAuthorActivity : MovieCursorListActivity() {
    private val authorId: String by StringPreference("", 2)
    private val useCdn: String by StringPreference("", 2)

    override fun request(next: String) = ServiceLocator.get(MovieApi::class.java).getAuthorMovies(authorId, next, useCdn)
}
