/*
 * Wraps a single string reference in a final field that is set once.
 */
package com.sybelix;

public final class StringHolder {
    public final String text;

    public StringHolder(String str) {
        this.text = str;
    }
}
