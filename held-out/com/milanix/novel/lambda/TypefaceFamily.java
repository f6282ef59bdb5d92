/*
 * Declares nine shared typeface family constants, each a separate instance created in the static
 * block with the value 2. The constructor passes that value through BaseTypefaceFamily to its
 * superclass. Because every constant gets the same argument, they differ only as distinct objects
 * and not in the value they are given.
 */
package com.milanix.novel.lambda;

public final class TypefaceFamily extends BaseTypefaceFamily {
    public static final TypefaceFamily FAMILY_1;
    public static final TypefaceFamily FAMILY_2;
    public static final TypefaceFamily FAMILY_3;
    public static final TypefaceFamily FAMILY_4;
    public static final TypefaceFamily FAMILY_5;
    public static final TypefaceFamily FAMILY_6;
    public static final TypefaceFamily FAMILY_7;
    public static final TypefaceFamily FAMILY_8;
    public static final TypefaceFamily FAMILY_9;

    static {
        FAMILY_1 = new TypefaceFamily(2);
        FAMILY_2 = new TypefaceFamily(2);
        FAMILY_3 = new TypefaceFamily(2);
        FAMILY_4 = new TypefaceFamily(2);
        FAMILY_5 = new TypefaceFamily(2);
        FAMILY_6 = new TypefaceFamily(2);
        FAMILY_7 = new TypefaceFamily(2);
        FAMILY_8 = new TypefaceFamily(2);
        FAMILY_9 = new TypefaceFamily(2);
    }

    public TypefaceFamily(int typefaceFamily) {
        super(typefaceFamily);
    }
}
