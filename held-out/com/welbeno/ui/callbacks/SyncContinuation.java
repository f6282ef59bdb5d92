/*
 * Holds the state of ChapterRepository.sync while it is suspended. Only label and result are kept.
 * invokeSuspend records the resumed value, sets label's sign bit, and calls sync again with null
 * and this object.
 */
package com.welbeno.ui.callbacks;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SyncContinuation extends com.La.c {
    int label;
    Object result;
    final ChapterRepository this$0;

    public SyncContinuation(ChapterRepository chapterRepository, com.Ja.e<? super SyncContinuation> continuation) {
        super((com.Ja.e) continuation);
        this.this$0 = chapterRepository;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ChapterRepository.sync(this.this$0, null, this);
    }
}
