/*
 * Holds the state of ChapterRepository.cleanup while it is suspended. label marks the resume
 * point, result takes the value delivered on resume, and L$0 and L$1 keep values across the
 * suspension.
 */
package com.welbeno.ui.callbacks;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CleanupContinuation extends com.La.c {
    int label;
    Object result;
    Object L$0;
    Object L$1;
    final ChapterRepository this$0;

    public CleanupContinuation(ChapterRepository chapterRepository, com.Ja.e<? super CleanupContinuation> continuation) {
        super((com.Ja.e) continuation);
        this.this$0 = chapterRepository;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Setting the sign bit of label lets cleanup tell a resumed call apart from a fresh one
        // when it gets this object back.
        this.label |= Integer.MIN_VALUE;
        return ChapterRepository.cleanup(this.this$0, this);
    }
}
