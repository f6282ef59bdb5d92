/*
 * A LockedValue that keeps a FallbackValue and places it in the results it builds. The manager is
 * null-checked before the superclass receives it.
 */
package com.privilia;

import com.functions.ProviderFunction;
import com.recursion.RecursionResult;
import com.values.FallbackValue;

public final class WrappedRequest extends LockedValue
{

    public final FallbackValue source;

    public WrappedRequest(LockBasedManager azimuth, ProviderFunction azimuthProvider, FallbackValue source) {
        super(requireManager(azimuth), azimuthProvider);
        this.source = source;
    }

    // the manager is checked before the superclass sees it
    private static LockBasedManager requireManager(LockBasedManager manager) {
        if (manager == null) {
            // A null manager is reported with code 0 and then throws, so the superclass never sees
            // null.
            LockedValue.reportNull(0);
            throw null;
        }
        return manager;
    }

    @Override
    public final RecursionResult newResult(boolean success) {
        // The success flag is not read: each result holds 3, the stored source and false.
        return new RecursionResult(3, source, false);
    }
}
