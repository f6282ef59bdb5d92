package com.milanix.novel.user.ui

import com.fendarel.RouteHandler
import com.milanix.novel.comic.ui.home.ComicTabRouteCall

/** Route `mine/tab`: shows the main screen's `mine` tab; the tab comes from the link's path, as for `comic/tab`. */
class UserTabRouteCall : RouteHandler by ComicTabRouteCall()
