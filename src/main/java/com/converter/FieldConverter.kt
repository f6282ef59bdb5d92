package com.converter

/** Room type converters from the stored text: comic_book's author and lastUpdatedChapter, novel_book's labels (comma-joined). */
object FieldConverter {
    @JvmStatic
    fun parseCartoonAuthor(text: String?): String = text.orEmpty()

    @JvmStatic
    fun parseCartoonLastChapter(text: String?): String = text.orEmpty()

    @JvmStatic
    fun parseNovelLabels(text: String?): List<String> = text?.split(',')?.filter { it.isNotEmpty() } ?: emptyList()
}
