package com.milanix.novel.video.ui.home

import com.fendarel.RouteHandler
import com.milanix.novel.comic.ui.home.ComicTabRouteCall

/** Route `video/tab`: shows the main screen's `video` tab; the tab comes from the link's path, as for `comic/tab`. */
class VideoTabRouteCall : RouteHandler by ComicTabRouteCall()
