/*
 * Keeps the state of a suspended BookDaoKt.loadBook call: invokeSuspend stores the value it is
 * resumed with in result, sets label's sign bit and calls loadBook again with null for both
 * leading arguments and this object as the last.
 */
package com.teltavik.dao;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BookLoadContinuation extends com.La.c {
    Object L$0;
    Object L$1;
    int label;
    Object result;

    public BookLoadContinuation(com.Ja.e<? super BookLoadContinuation> completion) {
        super((com.Ja.e) completion);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // marks the state machine as resumed before re-entering it
        this.label |= Integer.MIN_VALUE;
        return BookDaoKt.loadBook(null, null, this);
    }
}
