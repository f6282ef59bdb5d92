/*
 * Exposes the reader's display settings, each seeded from ReaderSettings when this object is first
 * accessed, and derives more values from them through ActionHandler kinds: kind 3 turns the theme
 * name into a ReaderTheme, and kinds 4 and 5 take the font and regular font name from the typeset.
 * The init block registers kind 7 on typesetFlow, which applies a changed Typeset to the
 * PageLayout paint. Typeset changes go through setTypeset.
 */
package com.zalratec.display

import com.T9.ActionHandler
import com.milanix.novel.book.ui.reader.data.Typeset
import com.observe.ObserverAdapter
import com.y0.H
import com.y0.V

object ReaderSettings2 {

    val changeFlag = H(false)
    val resetFlag = H(false)
    val changeFlow = V.d(changeFlag)
    val resetFlow = V.d(resetFlag)

    val fontSizeState = H(ReaderSettings.fontSize)
    val lineSpacingState = H(ReaderSettings.lineSpacing)
    val paddingState = H(ReaderSettings.padding)
    /**
     * Private, so outside code sees this value only through optionFlow.
     */
    private val optionState = H(ReaderSettings.isOptionEnabled)
    val typesetState = H(ReaderSettings.typeset2)
    val pageTurnState = H(ReaderSettings.pageTurnMode)
    val themeNameState = H(getCurrentThemeName()) // name of the current day or night theme
    val nightState = H(ReaderSettings.isNightMode) // 夜间
    val brightness = H(ReaderSettings.brightnessValue) // window brightness, -1 for the system's

    val fontSizeFlow = V.d(fontSizeState)
    val lineSpacingFlow = V.d(lineSpacingState)
    val paddingFlow = V.d(paddingState)
    val pageTurnFlow = V.d(pageTurnState)
    val optionFlow = V.d(optionState)
    private val nightFlow = V.d(nightState)
    private val themeNameFlow = V.d(themeNameState)
    val themeFlow = V.i(themeNameFlow, ActionHandler(3))

    val typesetFlow = V.d(typesetState)
    val fontFlow = V.d(V.i(typesetState, ActionHandler(4)))
    val fontRegularNameFlow = V.d(V.i(typesetState, ActionHandler(5)))

    init {
        // Keep the page paint in sync with theme and typeset changes
        themeFlow.f(ObserverAdapter(ActionHandler(6), 12))
        typesetFlow.f(ObserverAdapter(ActionHandler(7), 12))
    }

    /**
     * Also seeds themeNameState, so the initial name follows the stored night mode flag.
     */
    fun getCurrentThemeName(): String {
        return if (ReaderSettings.isNightMode) ReaderSettings.themeNight else ReaderSettings.themeDay
    }

    fun setFont(typeFont: String, typefaceName: String) {
        // Only the font fields change; every other Typeset field is kept from the stored typeset.
        val newTypeset = ReaderSettings.typeset2.copy(
            font = typeFont,
            fontRegularName = typefaceName
        )
        setTypeset(newTypeset)
    }

    fun setTypeset(typeset: Typeset) {
        // The stored value is written first, so a following setFont copies from this typeset and
        // not the previous one.
        ReaderSettings.typeset2 = typeset
        typesetState.i(typeset)
    }
}
