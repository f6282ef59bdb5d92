/*
 * Defines the reader's colour themes as colour ints and looks one up by name. Two is a copy of Day
 * with only the page background and page text changed, so every menu colour is shared. get returns
 * Day for a name that matches none of the three, so an unknown stored name still yields a theme.
 */
package com.milanix.novel.book.ui.reader.data

import android.graphics.Color

/** A reader colour theme: page colours and the menu's colours. */
data class ReaderTheme(
    val name: String,
    val pageBackground: Int,
    val pageContent: Int,
    val background: Int,
    val content: Int,
    val hint: Int,
    val backgroundDark: Int,
    val backgroundDarkVariant: Int,
    val one: Int,
    val onOne: Int,
    val two: Int,
    val onTwo: Int,
    val onTwoHint: Int,
    val three: Int,
    val onThree: Int,
) {
    companion object {
        /**
         * Arguments follow the constructor's order: name, page background, page text, then the
         * menu colours from background to onThree.
         */
        val Day = ReaderTheme("Day", Color.parseColor("#F6F1E7"), Color.parseColor("#333333"), Color.WHITE, Color.parseColor("#333333"), Color.parseColor("#999999"), Color.parseColor("#EEEEEE"), Color.parseColor("#F5F5F5"), Color.parseColor("#FC672E"), Color.WHITE, Color.parseColor("#F0F0F0"), Color.parseColor("#333333"), Color.parseColor("#999999"), Color.parseColor("#FFF3EE"), Color.parseColor("#FC672E"))
        val Two = Day.copy(name = "Two", pageBackground = Color.parseColor("#CCE8CF"), pageContent = Color.parseColor("#2B3A2C"))
        val Night = ReaderTheme("Night", Color.parseColor("#1A1A1A"), Color.parseColor("#8A8A8A"), Color.parseColor("#222222"), Color.parseColor("#AAAAAA"), Color.parseColor("#666666"), Color.parseColor("#111111"), Color.parseColor("#2A2A2A"), Color.parseColor("#A3502F"), Color.parseColor("#DDDDDD"), Color.parseColor("#333333"), Color.parseColor("#AAAAAA"), Color.parseColor("#666666"), Color.parseColor("#332A26"), Color.parseColor("#A3502F"))

        /**
         * The search order of get; the names differ, so the first match is the only match.
         */
        val all = listOf(Day, Two, Night)

        // the names the theme panel uses
        val day: ReaderTheme @JvmName("dayTheme") get() = Day
        /**
         * Getters with Java names for the theme panel; each returns the same instance as the
         * capitalised field.
         */
        val two: ReaderTheme @JvmName("twoTheme") get() = Two
        val night: ReaderTheme @JvmName("nightTheme") get() = Night

        /** The theme of that name, or Day. */
        @JvmStatic
        fun get(name: String): ReaderTheme = all.firstOrNull { it.name == name } ?: Day
    }
}
