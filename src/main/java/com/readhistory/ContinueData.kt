/*
 * Holds one locally stored book with its reading progress and the state of its last update check.
 * Every field has an empty or zero default, so a row can be built from any subset of its columns.
 */
package com.readhistory

/** A novel_book row: a book kept on this device with where it was read to. */
data class ContinueData(
    val bookId: String = "",
    val name: String = "",
    val imagePath: String = "",
    val imageGroup: String = "",
    val intro: String = "",
    val author: String = "",
    val labels: List<String> = emptyList(),
    val isOver: Boolean = false,
    val chapterCount: Int = 0,
    val isFavor: Boolean = false,
    val vip: Int = 0,
    val freeStartTime: Long = 0,
    val freeExpiredTime: Long = 0,
    val currentChapterTitle: String = "",
    val currentChapterIndex: Int = 0,
    val currentChapterPosition: Int = 0,
    val lastReadAt: Long = 0,
    val lastCheckAt: Long = 0,
    val lastUpdatedChapterCount: Int = 0,
    val lastUpdatedChapter: String = "",
) {
    /**
     * This is a body property, not a constructor parameter, so the data class's equals, hashCode,
     * copy and toString leave it out; it reads imagePath on each access.
     */
    val coverUrl: String get() = imagePath
    val description: String get() = intro
}
