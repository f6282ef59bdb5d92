/*
 * Declares two shared style constants, REGULAR and BOLD, each created with the value 2, which
 * passes through BaseTypefaceStyle to its superclass.
 */
package com.milanix.novel.lambda;

public final class TypefaceStyle extends BaseTypefaceStyle {
    public static final TypefaceStyle REGULAR;
    public static final TypefaceStyle BOLD;

    static {
        REGULAR = new TypefaceStyle(2);
        BOLD = new TypefaceStyle(2);
    }

    public TypefaceStyle(int typefaceStyle) {
        super(typefaceStyle);
    }
}
