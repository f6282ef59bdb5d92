/*
 * A TaggedHolder whose lock and unlock do nothing. It is shared through two separate static
 * instances.
 */
package com.privilia;

public final class NoopLock implements TaggedHolder
{

    public static final NoopLock primary = new NoopLock();

    public static final NoopLock secondary = new NoopLock();

    @Override
    public void lock() {
    }

    @Override
    public void unlock() {
    }
}
