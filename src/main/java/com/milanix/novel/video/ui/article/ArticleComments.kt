package com.milanix.novel.video.ui.article

import com.milanix.novel.video.ui.review.ArticleComments
import com.milanix.novel.video.ui.review.CommentDetailScreen
import com.milanix.novel.video.ui.review.CommentListScreen

/** Route `article/comments`: the comments on an article. */
class ArticleCommentsActivity : CommentListScreen(ArticleComments)

/** Route `article/comment/detail`: an article comment and its replies. */
class ArticleCommentDetailActivity : CommentDetailScreen(ArticleComments)
