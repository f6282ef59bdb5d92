/*
 * Runs one deferred UI action chosen by kind. Kinds 1 and 7 move a category screen's pager to page
 * 1 without animation, and every other kind hides a CatalogView.
 */
package com.A6;

import androidx.viewpager2.widget.ViewPager2;

import com.milanix.novel.book.ui.discover.BookCategoryActivity;
import com.milanix.novel.book.ui.reader.view.CatalogView;
import com.milanix.novel.video.ui.discover.MovieCategoryActivity;

public final class ActionRunnable implements Runnable {

    public final int kind;

    /**
     * Its type must match kind: a MovieCategoryActivity for 1, a BookCategoryActivity for 7, and a
     * CatalogView otherwise.
     */
    public final Object target;

    public ActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1: {
                ViewPager2 vp2 = ((MovieCategoryActivity) this.target).getViewPager();
                vp2.setCurrentItem(1, false);
                return;
            }
            case 7: {
                ViewPager2 vp3 = ((BookCategoryActivity) this.target).getPager();
                vp3.setCurrentItem(1, false);
                return;
            }
            default: {
                ((CatalogView) this.target).setVisibility(8);
                return;
            }
        }
    }
}
