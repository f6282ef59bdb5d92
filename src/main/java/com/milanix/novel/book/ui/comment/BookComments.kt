package com.milanix.novel.book.ui.comment

import com.milanix.novel.video.ui.review.BookComments
import com.milanix.novel.video.ui.review.CommentDetailScreen
import com.milanix.novel.video.ui.review.CommentListScreen

/** Route `book/comments`: the comments on a novel (extra `bookId`). */
class BookCommentsActivity : CommentListScreen(BookComments)

/** Route `book/comment/detail`: a novel comment and its replies. */
class CommentDetailActivity : CommentDetailScreen(BookComments)
