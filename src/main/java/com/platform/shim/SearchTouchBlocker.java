/*
 * Consumes every touch by returning true, so the view's own touch handling never runs.
 */
package com.platform.shim;

import android.view.MotionEvent;
import android.view.View;

public final class SearchTouchBlocker implements View.OnTouchListener {
    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        return true;
    }
}
