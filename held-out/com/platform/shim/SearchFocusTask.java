/*
 * Runs one focus or keyboard step on a SearchView, chosen by mode. Mode 0 focuses the text field C
 * and shows the keyboard. Mode 1 clears that focus and hides the keyboard. Mode 2 calls k. Every
 * other mode calls i. When S is true and V.h returns a controller, that controller shows or hides
 * the keyboard in place of InputMethodManager.
 */
package com.platform.shim;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.b0.F0;
import com.b0.V;
import com.google.android.material.search.SearchView;

public final class SearchFocusTask implements Runnable {
    public final SearchView searchView;
    public final int mode;

    public SearchFocusTask(final SearchView searchView, final int n) {
        this.mode = n;
        this.searchView = searchView;
    }

    @Override
    public final void run() {
        // The default label sits among the cases, but Java still matches 0, 1 and 2 first, and
        // every branch returns, so none falls through.
        switch (this.mode) {
            case 2: {
                this.searchView.k();
                return;
            }
            default: {
                this.searchView.i();
                return;
            }
            case 1: {
                final SearchView searchView = this.searchView;
                final View editText = searchView.C;
                editText.clearFocus();
                // Passing focus to M, when set, keeps focus from landing elsewhere once C gives it
                // up.
                final View focusTarget = searchView.M;
                if (focusTarget != null) {
                    focusTarget.requestFocus();
                }
                // The controller path returns early. The InputMethodManager below is reached only
                // when S is false or V.h gives null.
                if (searchView.S) {
                    final F0 controller = V.h(editText);
                    if (controller != null) {
                        controller.a.S();
                        return;
                    }
                }
                final InputMethodManager inputMethodManager = editText.getContext().getSystemService(InputMethodManager.class);
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                }
                return;
            }
            case 0: {
                final SearchView searchView = this.searchView;
                final View editText = searchView.C;
                // The accessibility event is sent only if the field actually took focus.
                if (editText.requestFocus()) {
                    editText.sendAccessibilityEvent(8);
                }
                if (searchView.S) {
                    final F0 controller = V.h(editText);
                    if (controller != null) {
                        controller.a.u0();
                        return;
                    }
                }
                editText.getContext().getSystemService(InputMethodManager.class).showSoftInput(editText, 1);
                return;
            }
        }
    }
}
