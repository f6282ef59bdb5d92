/*
 * Holds one shared zero-length int array, so callers need not allocate one.
 */
package com.sybelix;

public abstract class IntArrays {
    public static final int[] EMPTY_INTS = {};
}
