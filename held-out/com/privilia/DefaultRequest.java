/*
 * A LockBasedManager whose default result is a RecursionResult of 3, null and true, whatever
 * dialog id or button tag is passed.
 */
package com.privilia;

import com.recursion.RecursionResult;

public final class DefaultRequest extends LockBasedManager
{

    public DefaultRequest(String providerName, TaggedHolder lock) {
        super(providerName, lock);
    }

    @Override
    public final RecursionResult newDefaultResult(String dialogId, Object buttonTag) {
        return new RecursionResult(3, null, true);
    }
}
