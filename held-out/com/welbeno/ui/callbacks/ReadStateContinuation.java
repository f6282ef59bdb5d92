/*
 * Holds the state of the instance method readState while it is suspended. There are no saved
 * slots, only label and result. invokeSuspend records the resumed value, sets label's sign bit,
 * and calls readState again with null and itself.
 */
package com.welbeno.ui.callbacks;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ReadStateContinuation extends com.La.c {
    int label;
    Object result;
    final ChapterRepository this$0;

    public ReadStateContinuation(ChapterRepository chapterRepository, com.Ja.e<? super ReadStateContinuation> continuation) {
        super((com.Ja.e) continuation);
        this.this$0 = chapterRepository;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.readState(null, this);
    }
}
