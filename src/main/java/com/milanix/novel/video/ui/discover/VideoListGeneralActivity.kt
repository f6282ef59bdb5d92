package com.milanix.novel.video.ui.discover

/**
 * The general video list (route `video/list/general`, where `video/list` sends pages that are neither block nor
 * category): the category list screen with the same extras (title, categoryId, tagId, sort).
 */
class VideoListGeneralActivity : VideoListCategoryActivity()
