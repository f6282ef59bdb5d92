/*
 * Holds the state of ChapterRepository.insertChapters while it is suspended. L$0 to L$2 keep
 * values across suspensions, and label marks the resume point. invokeSuspend calls insertChapters
 * again with null, 0 and null for its ordinary arguments and passes itself as the continuation.
 */
package com.welbeno.ui.callbacks;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class InsertChaptersContinuation extends com.La.c {
    int label;
    Object result;
    Object L$0;
    Object L$1;
    Object L$2;
    final ChapterRepository this$0;

    public InsertChaptersContinuation(ChapterRepository chapterRepository, com.Ja.e<? super InsertChaptersContinuation> continuation) {
        super((com.Ja.e) continuation);
        this.this$0 = chapterRepository;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ChapterRepository.insertChapters(this.this$0, null, 0, null, this);
    }
}
