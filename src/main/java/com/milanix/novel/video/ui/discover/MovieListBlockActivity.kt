/*
 * Pages one home block's movies: request passes the page cursor along with ids read through
 * StringPreference delegates to getBlockList, and the base class handles the rest.
 */
package com.milanix.novel.video.ui.discover

import com.ixsavo.api.MovieApi
import com.preference.StringPreference
import com.service.ServiceLocator

/** Route `movie/list/block` (MovieListRouteCall's `page=block`): the movies of one home block (`blockId`), paged. */
class MovieListBlockActivity : MovieCursorListActivity() {
    private val blockId: String by StringPreference("", 2)
    /**
     * The id values default to "0" when absent, while blockId, category and useCdn default to
     * empty strings.
     */
    private val categoryId: String by StringPreference("0", 2)
    private val category: String by StringPreference("", 2)
    private val groupId: String by StringPreference("0", 2)
    private val movieId: String by StringPreference("0", 2)
    private val useCdn: String by StringPreference("", 2)

    override fun request(next: String) =
        ServiceLocator.get(MovieApi::class.java).getBlockList(blockId, categoryId, category, groupId, movieId, next, useCdn)
}
