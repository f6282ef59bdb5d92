/*
 * Keeps the state of a suspended BookDaoKt.loadChapters call in two int slots, three Object slots,
 * label and result; invokeSuspend saves the resumed value, sets label's sign bit and re-enters
 * loadChapters with null, null and this object.
 */
package com.teltavik.dao;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ChapterLoadContinuation extends com.La.c {
    int I$0;
    int I$1;
    Object L$0;
    Object L$1;
    Object L$2;
    int label;
    Object result;

    public ChapterLoadContinuation(com.Ja.e<? super ChapterLoadContinuation> completion) {
        super((com.Ja.e) completion);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // marks the state machine as resumed before re-entering it
        this.label |= Integer.MIN_VALUE;
        return BookDaoKt.loadChapters(null, null, this);
    }
}
