package com.milanix.novel.video.ui.home

import com.fendarel.RouteHandler
import com.milanix.novel.comic.ui.home.ComicTabRouteCall

/** Route `movie/tab`: shows the main screen's `movie` tab; the tab comes from the link's path, as for `comic/tab`. */
class MovieTabRouteCall : RouteHandler by ComicTabRouteCall()
