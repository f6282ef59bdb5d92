package com.milanix.novel.book.ui.discover

import kotlin.math.absoluteValue

/**
 * Route book/list/general (BookListCall's fallback): the books of the category when categoryId is nonzero,
 * else of the tag (tagId), 15 a page; a book opens its detail.
 */
class BookListGeneralActivity : BookListCategoryActivity() {
    override val byTag get() = categoryId.toInt().absoluteValue == 0
}
