/*
 * Holds the state of ChapterRepository.prefetch while it is suspended, with one saved slot, L$0.
 * invokeSuspend stores the resumed value in result, sets label's sign bit, and calls prefetch
 * again with this object as its continuation.
 */
package com.welbeno.ui.callbacks;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PrefetchContinuation extends com.La.c {
    int label;
    Object result;
    Object L$0;
    final ChapterRepository this$0;

    public PrefetchContinuation(ChapterRepository chapterRepository, com.Ja.e<? super PrefetchContinuation> continuation) {
        super((com.Ja.e) continuation);
        this.this$0 = chapterRepository;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ChapterRepository.prefetch(this.this$0, this);
    }
}
