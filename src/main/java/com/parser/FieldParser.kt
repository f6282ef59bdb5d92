package com.parser

/** Room type converters from the stored text: comic_book's labels and novel_book's author. */
object FieldParser {
    @JvmStatic
    fun parseComicLabels(text: String?): String = text.orEmpty()

    @JvmStatic
    fun parseNovelAuthor(text: String?): String = text.orEmpty()
}
