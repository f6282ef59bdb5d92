/*
 * On each invoke, builds a fresh query over the comic_chapter table for the repository's current
 * book, reading the DAO and book id at call time, and wraps it with V.d. The two ids differ only
 * in the tag passed to com.R3.i: 11 for id 0 and 10 for any other id.
 */
package com.welbeno.ui.callbacks;

import com.y0.V;

public final class ChapterFlowProvider implements com.Ta.a {

    public final int id;

    public final ChapterRepository repository;

    public ChapterFlowProvider(ChapterRepository chapterRepository, int i) {
        this.id = i;
        this.repository = chapterRepository;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0: {
                ChapterRepository chapterRepository = this.repository;
                com.T9.o comicDao = chapterRepository.getComicDao();
                String bookId = chapterRepository.getBookId();
                return V.d(comicDao.a_3.e().b(new String[]{"comic_chapter"}, new com.R3.i(bookId, 11)));
            }
            default: {
                ChapterRepository chapterRepository2 = this.repository;
                com.T9.o comicDao2 = chapterRepository2.getComicDao();
                String bookId2 = chapterRepository2.getBookId();
                return V.d(comicDao2.a_3.e().b(new String[]{"comic_chapter"}, new com.R3.i(bookId2, 10)));
            }
        }
    }
}
