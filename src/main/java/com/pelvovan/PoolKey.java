/*
 * Pool lookup key; the shown implementations pass themselves to their pool in offer.
 */
package com.pelvovan;

public interface PoolKey {
    void offer();
}
