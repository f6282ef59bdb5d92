/*
 * Publishes the reader's colour palette as static LiveValue holders, each carrying a
 * ColorStateList, so that observers can follow theme changes. The static block creates every
 * holder and then fills them from the theme whose name ReaderSettings2 reports. applyTheme
 * overwrites all of them from a ReaderTheme. Most holders wrap a single colour; the ones whose
 * names end in State use createStateList to hold a selected colour and a fallback colour.
 */
package com.zalratec.display;

import android.content.res.ColorStateList;

import com.milanix.novel.book.ui.reader.data.ReaderTheme;
import com.lifecycle.LiveValue;
import com.runtime.Intrinsics;

public abstract class ThemeColors {
    /**
     * accent is set from a fixed colour constant rather than from the theme, so it stays the same
     * across themes.
     */
    public static final LiveValue accent;
    public static final LiveValue accentContentState;
    public static final LiveValue background;
    public static final LiveValue backgroundDark;
    public static final LiveValue backgroundDarkContentState;
    /**
     * The ...State holders give one colour to selected views and another to all other views.
     */
    public static final LiveValue backgroundDarkState;
    public static final LiveValue backgroundDarkVariant;
    public static final LiveValue backgroundDarkVariantState;
    public static final LiveValue content;
    public static final LiveValue contentHintState;
    public static final LiveValue contentState;
    public static final LiveValue hint;
    /**
     * one, two and three each pair with an on... holder that is filled from the theme's matching
     * on colour.
     */
    public static final LiveValue one;
    public static final LiveValue onOne;
    public static final LiveValue onThree;
    public static final LiveValue onTwo;
    public static final LiveValue onTwoHint;
    public static final LiveValue pageBackground;
    public static final LiveValue pageContent;
    public static final LiveValue three;
    public static final LiveValue two;

    static {
        // Every holder has to exist before applyTheme runs at the end of this block, because
        // applyTheme calls setValue on each one.
        LiveValue h = new LiveValue();
        pageBackground = h;
        LiveValue h2 = new LiveValue();
        pageContent = h2;
        LiveValue h3 = new LiveValue();
        background = h3;
        LiveValue h4 = new LiveValue();
        content = h4;
        LiveValue h5 = new LiveValue();
        accent = h5;
        LiveValue h6 = new LiveValue();
        hint = h6;
        LiveValue h7 = new LiveValue();
        backgroundDark = h7;
        LiveValue h8 = new LiveValue();
        backgroundDarkVariant = h8;
        LiveValue h9 = new LiveValue();
        one = h9;
        LiveValue h10 = new LiveValue();
        onOne = h10;
        LiveValue h11 = new LiveValue();
        two = h11;
        LiveValue h12 = new LiveValue();
        onTwo = h12;
        LiveValue h13 = new LiveValue();
        onTwoHint = h13;
        LiveValue h14 = new LiveValue();
        three = h14;
        LiveValue h15 = new LiveValue();
        onThree = h15;
        LiveValue h16 = new LiveValue();
        contentHintState = h16;
        LiveValue h17 = new LiveValue();
        accentContentState = h17;
        LiveValue h18 = new LiveValue();
        contentState = h18;
        LiveValue h19 = new LiveValue();
        backgroundDarkState = h19;
        LiveValue h20 = new LiveValue();
        backgroundDarkVariantState = h20;
        LiveValue h21 = new LiveValue();
        backgroundDarkContentState = h21;
        // The initial colours come from the theme that ReaderSettings2.getCurrentThemeName() names
        // when the class loads.
        applyTheme(ReaderTheme.Companion.get(ReaderSettings2.INSTANCE.getCurrentThemeName()));
    }


    /**
     * Builds a two-entry list in which the selected state maps to selectedColor and every other
     * state maps to elseColor. For example, createStateList(content, hint) shows content when
     * selected and hint otherwise.
     */
    public static ColorStateList createStateList(int selectedColor, int elseColor) {
        // An empty state set matches any view state, so it has to come after the selected entry; a
        // ColorStateList uses the first entry that matches.
        int[] iArr = new int[0];
        return new ColorStateList(new int[][]{new int[]{android.R.attr.state_selected}, iArr}, new int[]{selectedColor, elseColor});
    }


    /**
     * Replaces the value of all twenty-one holders, each time with a new ColorStateList. The plain
     * holders take the theme colour of the same name, except accent.
     */
    public static void applyTheme(ReaderTheme theme) {
        Intrinsics.checkNotNullParameter("theme", theme);
        ColorStateList colorStateListValueOf = ColorStateList.valueOf(theme.getPageBackground());
        pageBackground.setValue(colorStateListValueOf);
        ColorStateList colorStateListValueOf2 = ColorStateList.valueOf(theme.getPageContent());
        pageContent.setValue(colorStateListValueOf2);
        ColorStateList colorStateListValueOf3 = ColorStateList.valueOf(theme.getBackground());
        background.setValue(colorStateListValueOf3);
        ColorStateList colorStateListValueOf4 = ColorStateList.valueOf(theme.getContent());
        content.setValue(colorStateListValueOf4);
        // The same fixed value is used for every theme; the theme has no say in it.
        ColorStateList colorStateListValueOf5 = ColorStateList.valueOf(-235730);
        accent.setValue(colorStateListValueOf5);
        ColorStateList colorStateListValueOf6 = ColorStateList.valueOf(theme.getHint());
        hint.setValue(colorStateListValueOf6);
        ColorStateList colorStateListValueOf7 = ColorStateList.valueOf(theme.getBackgroundDark());
        backgroundDark.setValue(colorStateListValueOf7);
        ColorStateList colorStateListValueOf8 = ColorStateList.valueOf(theme.getBackgroundDarkVariant());
        backgroundDarkVariant.setValue(colorStateListValueOf8);
        ColorStateList colorStateListValueOf9 = ColorStateList.valueOf(theme.getOne());
        one.setValue(colorStateListValueOf9);
        ColorStateList colorStateListValueOf10 = ColorStateList.valueOf(theme.getOnOne());
        onOne.setValue(colorStateListValueOf10);
        ColorStateList colorStateListValueOf11 = ColorStateList.valueOf(theme.getTwo());
        two.setValue(colorStateListValueOf11);
        ColorStateList colorStateListValueOf12 = ColorStateList.valueOf(theme.getOnTwo());
        onTwo.setValue(colorStateListValueOf12);
        ColorStateList colorStateListValueOf13 = ColorStateList.valueOf(theme.getOnTwoHint());
        onTwoHint.setValue(colorStateListValueOf13);
        ColorStateList colorStateListValueOf14 = ColorStateList.valueOf(theme.getThree());
        three.setValue(colorStateListValueOf14);
        ColorStateList colorStateListValueOf15 = ColorStateList.valueOf(theme.getOnThree());
        onThree.setValue(colorStateListValueOf15);
        ColorStateList stateList = createStateList(theme.getContent(), theme.getHint());
        contentHintState.setValue(stateList);
        // The selected colour here is a fixed constant, and the unselected colour follows the
        // theme's content colour.
        ColorStateList stateList2 = createStateList(-26368, theme.getContent());
        accentContentState.setValue(stateList2);
        // An unselected colour of 0 is fully transparent as an ARGB int, so only selected views
        // show the content colour.
        ColorStateList stateList3 = createStateList(theme.getContent(), 0);
        contentState.setValue(stateList3);
        // Same pattern as contentState: backgroundDark when selected, transparent otherwise.
        ColorStateList stateList4 = createStateList(theme.getBackgroundDark(), 0);
        backgroundDarkState.setValue(stateList4);
        // Both colours come from the theme: the dark variant when selected and the plain dark
        // background otherwise.
        ColorStateList stateList5 = createStateList(theme.getBackgroundDarkVariant(), theme.getBackgroundDark());
        backgroundDarkVariantState.setValue(stateList5);
        // Selected views get the dark background colour and other views get the content colour.
        ColorStateList stateList6 = createStateList(theme.getBackgroundDark(), theme.getContent());
        backgroundDarkContentState.setValue(stateList6);
    }
}
