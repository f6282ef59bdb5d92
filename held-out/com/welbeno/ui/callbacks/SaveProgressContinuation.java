/*
 * Holds the state of the instance method saveProgress while it is suspended. Four saved slots, L$0
 * to L$3, keep values across suspensions. invokeSuspend records the resumed value, sets label's
 * sign bit, and calls saveProgress again with two nulls and itself.
 */
package com.welbeno.ui.callbacks;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SaveProgressContinuation extends com.La.c {
    int label;
    Object result;
    Object L$0;
    Object L$3;
    Object L$1;
    Object L$2;
    final ChapterRepository this$0;

    public SaveProgressContinuation(ChapterRepository chapterRepository, com.Ja.e<? super SaveProgressContinuation> continuation) {
        super((com.Ja.e) continuation);
        this.this$0 = chapterRepository;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.saveProgress(null, null, this);
    }
}
