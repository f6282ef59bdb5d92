package com.teltavik.dao

/**
 * Text forms of the novel_book columns author, labels and lastUpdatedChapter (Room type
 * converters of BookRepository): labels are kept comma-joined.
 */
class BookConverters {
    fun author(author: String?): String = author ?: ""

    fun labels(labels: List<String>?): String = labels?.joinToString(",") ?: ""

    fun lastChapter(title: String?): String = title ?: ""
}
