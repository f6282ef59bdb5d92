package com.milanix.novel.video.ui.comment

import com.milanix.novel.video.ui.review.CommentDetailScreen
import com.milanix.novel.video.ui.review.CommentListScreen
import com.milanix.novel.video.ui.review.MovieComments

/** Route `movie/comments`: the comments on a movie (extra `movieId`). */
class MovieCommentsActivity : CommentListScreen(MovieComments)

/** Route `movie/comment/detail`: a movie comment and its replies. */
class MovieCommentDetailActivity : CommentDetailScreen(MovieComments)
