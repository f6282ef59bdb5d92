package com.chapter

/** Room type converter from the stored text of novel_book's lastUpdatedChapter (the title of the last chapter). */
object NovelChapterParser {
    @JvmStatic
    fun parseLastChapter(text: String?): String = text.orEmpty()
}
