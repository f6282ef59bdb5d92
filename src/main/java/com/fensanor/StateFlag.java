/*
 * Holds one mutable boolean, enabled, with no accessors or synchronization.
 */
package com.fensanor;

/**
 *  标志位
 */
public final class StateFlag {
    public boolean enabled;
}
