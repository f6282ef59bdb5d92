/*
 * Holds one static method, noOp, which returns without doing anything.
 */
package com.calladex.dispatch;

public abstract class DrmStubs {
    public static void noOp() {
        // intentionally empty
    }
}
