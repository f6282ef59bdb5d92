/*
 * Holds the state of ChapterRepository.loadChapters while it is suspended. L$0 and L$1 keep values
 * across suspensions. invokeSuspend stores the resumed value in result, sets label's sign bit, and
 * calls loadChapters again with null and itself.
 */
package com.welbeno.ui.callbacks;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LoadChaptersContinuation extends com.La.c {
    int label;
    Object result;
    Object L$0;
    Object L$1;
    final ChapterRepository this$0;

    public LoadChaptersContinuation(ChapterRepository chapterRepository, com.Ja.e<? super LoadChaptersContinuation> continuation) {
        super((com.Ja.e) continuation);
        this.this$0 = chapterRepository;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ChapterRepository.loadChapters(this.this$0, null, this);
    }
}
