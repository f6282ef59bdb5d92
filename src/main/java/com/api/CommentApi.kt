package com.api

/** The comic comment API under the name the comic detail page imports. */
typealias CommentApi = com.comicapi.ComicCommentApi
