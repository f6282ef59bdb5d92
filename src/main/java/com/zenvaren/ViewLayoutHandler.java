/*
 * Refreshes a TurnReadView's page turner after a layout change, then stops listening. Only mode 7
 * does anything; with any other mode the listener stays registered and ignores every layout
 * change.
 */
package com.zenvaren;

import android.view.View;

import com.milanix.novel.book.ui.reader.view.TurnReadView;

public final class ViewLayoutHandler implements View.OnLayoutChangeListener {
    public final int mode;
    public final Object target;

    public ViewLayoutHandler(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int horizontalOffset;
        Object target = this.target;
        switch (this.mode) {
            case 7:
                // Removing itself first makes the refresh run once, on the first layout change
                // after registration.
                view.removeOnLayoutChangeListener(this);
                ((TurnReadView) target).getPageTurner().refresh();
                return;
        }
    }
}
