/*
 * Abstract base for typeface styles that only forwards its integer argument to the superclass
 * constructor.
 */
package com.milanix.novel.lambda;

import com.N7.e;

public abstract class BaseTypefaceStyle extends e {

    public BaseTypefaceStyle(int typefaceStyle) {
        super(typefaceStyle);
    }
}
