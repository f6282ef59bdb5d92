/*
 * Holds the reader's shared text paint, theme and typeset, and builds StaticLayouts from them for
 * page text. When the class loads, the paint takes its colour from the day theme, its size from
 * the typeset converted to pixels and its typeface from FontLoader.
 */
package com.zalratec.display;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.milanix.novel.book.ui.reader.data.ReaderTheme;
import com.milanix.novel.book.ui.reader.data.Typeset;
import com.res.ResourceUtils;
import com.runtime.Intrinsics;

import java.util.regex.Pattern;

public abstract class PageLayout {
    public static final TextPaint paint;
    /**
     * Matches a newline together with any newlines, tabs, carriage returns and spaces that follow
     * it.
     */
    public static final Pattern newlinePattern = Pattern.compile("\n[\n\t\r ]*");
    public static ReaderTheme theme = ReaderTheme.Companion.getDay();
    public static Typeset typeset = new Typeset();


    static {
        // Flag 1 enables anti-aliasing. This block calls FontLoader.getTypeface, so unless the
        // typeset's font is the default, FontLoader.fontDir must already be set when this class
        // loads.
        TextPaint textPaint = new TextPaint(1);
        textPaint.setColor(theme.getPageContent());
        textPaint.setTextSize(ResourceUtils.toPixels(typeset.getTextSize()));
        textPaint.bgColor = -65536;
        textPaint.setTypeface(FontLoader.getTypeface(typeset.getFont()));
        paint = textPaint;
    }


    public static StaticLayout buildLayout(CharSequence source, int width) {
        Intrinsics.checkNotNullParameter("source", source);
        TextPaint copy = new TextPaint();
        copy.set(paint);
        // Lays out the whole source at the given width with normal alignment, no extra added
        // spacing, and the typeset's line spacing as the multiplier. It uses the shared paint
        // directly.
        StaticLayout build = StaticLayout.Builder.obtain(source, 0, source.length(), paint, width).setAlignment(Layout.Alignment.ALIGN_NORMAL).setLineSpacing(0.0f, typeset.getLineSpacing()).build();
        Intrinsics.checkNotNullExpressionValue("build(...)", build);
        return build;
    }
}
