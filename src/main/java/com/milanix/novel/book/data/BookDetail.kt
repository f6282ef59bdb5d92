package com.milanix.novel.book.data

// Types of BookApi's detail and chapter endpoints (the detail screens fill in their fields).

data class BookDetail(val id: String = "", val name: String = "", val author: String = "", val intro: String = "")

data class BookChapter(val id: String = "", val bookId: String = "", val index: Int = 0, val title: String = "", val vip: Boolean = false)
