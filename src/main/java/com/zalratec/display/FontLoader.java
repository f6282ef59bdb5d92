/*
 * Turns a font name into a Typeface. The default font's name maps to defaultTypeface, and any
 * other name is loaded from a file of that name in fontDir.
 */
package com.zalratec.display;

import android.graphics.Typeface;

import com.milanix.novel.book.ui.reader.data.Font;
import com.zenlavia.Logger;
import com.listeners.FontListener;
import com.runtime.Intrinsics;

import java.io.File;

public abstract class FontLoader {
    /**
     * Returned for the default font name, for a missing file and for a file that fails to load; it
     * is null until something assigns it.
     */
    public static Typeface defaultTypeface;
    public static File fontDir;
    public static FontListener fontListener;

    public static Typeface getTypeface(String fontName) {
        File file;
        Intrinsics.checkNotNullParameter("fontName", fontName);
        // The default font is matched by name before fontDir is read, so this case works even when
        // fontDir is unset.
        if (fontName.equals(Font.Companion.getDEFAULT().getFontName())) {
            return defaultTypeface;
        }
        File file2 = fontDir;
        Typeface typeface = null;
        if (file2 != null) {
            file = new File(file2, fontName);
            // A font that has not been downloaded falls back to the default without touching the
            // settings.
            if (!file.exists()) {
                return defaultTypeface;
            }
            try {
                typeface = Typeface.createFromFile(file);
            } catch (Exception e) {
                // The font file is unusable: drop it and fall back to the default font
                file.delete();
                // The stored font setting is also reset to the default font and its regular name,
                // so later reads do not pick up the deleted file.
                com.settings.ReaderSettings.INSTANCE.setFont(Font.Companion.getDEFAULT().getFontName(), Font.Companion.getDEFAULT().getRegularName());
                typeface = defaultTypeface;
            }
            Logger.debug("getTypeface " + typeface);
            return typeface;
        }
        // fontDir must be assigned before any non-default font is requested; otherwise this
        // throws.
        Intrinsics.throwUninitializedPropertyAccessException("fontDir");
        throw null;
    }
}
