/*
 * Applies one of four touch behaviours to target, chosen by mode. Mode 2 tracks press timing in
 * the fields h and i. Mode 1 tracks tap spacing in the field o. Mode 0 calls f on a SearchView
 * when g returns true. Other modes forward the event to MenuView.o. Every branch returns false, so
 * the view's own touch handling still runs.
 */
package com.platform.shim;

import android.view.MotionEvent;
import android.view.View;

import com.Q5.a;
import com.milanix.novel.book.ui.reader.view.MenuView;
import com.google.android.material.search.SearchView;

public final class MultiTouchListener implements View.OnTouchListener {
    public final Object target;
    public final int mode;

    public MultiTouchListener(final Object target, final int n) {
        this.mode = n;
        this.target = target;
    }

    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        switch (this.mode) {
            case 2: {
                // Repeats the action every 500 ms while pressed and reports long presses on release.
                final a repeater = (a)this.target;
                final int action = motionEvent.getAction();
                // Action 0 is a press: h and i both start at the press time.
                if (action == 0) {
                    repeater.i = repeater.h = System.currentTimeMillis();
                    return false;
                }
                if (action == 1 || action == 3) {
                    // The field i moves only when a repeat fires on a move. For a press at 1000
                    // with moves at 1400 and 1600, the 1600 move repeats and sets i to 1600, so on
                    // release i minus h is 600 and the callback runs. A still press sends no moves
                    // and never reports.
                    if (repeater.i - repeater.h > 500L) {
                        final com.Ta.b callback = repeater.g;
                        if (callback != null) {
                            callback.invoke(repeater.f);
                        }
                    }
                    // Zeroing i makes the i > 0 check fail for any stray moves until the next
                    // press.
                    repeater.h = 0L;
                    repeater.i = 0L;
                    return false;
                }
                // Moves are action 2. Any other action besides press, release and cancel is
                // ignored.
                if (action != 2) {
                    return false;
                }
                if (repeater.i > 0L) {
                    final long currentTimeMillis = System.currentTimeMillis();
                    if (currentTimeMillis - repeater.i > 500L) {
                        repeater.a(view);
                        repeater.i = currentTimeMillis;
                    }
                    return false;
                }
                return false;
            }
            case 1: {
                final com.K8.h dropdown = (com.K8.h)this.target;
                if (motionEvent.getAction() == 1) {
                    final long elapsed = System.currentTimeMillis() - dropdown.o;
                    // A negative elapsed time means the clock went backwards. For taps at 1200 and
                    // then 1500, elapsed is 300, which is not above 300, so m_2 stays true for
                    // u().
                    if (elapsed < 0L || elapsed > 300L) {
                        dropdown.m_2 = false;
                    }
                    dropdown.u();
                    // m_2 is left true after each release, so the next tap within 300 ms sees it
                    // set.
                    dropdown.m_2 = true;
                    dropdown.o = System.currentTimeMillis();
                }
                return false;
            }
            case 0: {
                int ignored = SearchView.W;
                final SearchView searchView = (SearchView)this.target;
                if (searchView.g()) {
                    searchView.f();
                }
                return false;
            }
            default: {
                MenuView.o((MenuView)this.target, motionEvent);
                return false;
            }
        }
    }
}
