package com.milanix.novel.video.ui.detail

/** Parts of the detail page that the page makes but does not show yet: each keeps its page. */
class TabLayoutHelper(val activity: MovieDetailActivity)

class RecommendLayer(val activity: MovieDetailActivity)

class PoppyLayer(val activity: MovieDetailActivity)

class PauseView(val activity: MovieDetailActivity)
