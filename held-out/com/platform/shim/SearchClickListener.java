/*
 * Click handler for a SearchView, with mode choosing the action. Mode 0 empties the text field C
 * and then calls i. Mode 1 calls k. Any other mode calls H.j, but only while U is neither HIDDEN
 * nor HIDING.
 */
package com.platform.shim;

import android.view.View;

import com.C8.k;
import com.google.android.material.search.SearchView;

public final class SearchClickListener implements View.OnClickListener {
    public final SearchView searchView;
    public final int mode;

    public SearchClickListener(final SearchView searchView, final int n) {
        this.mode = n;
        this.searchView = searchView;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.mode) {
            case 0: {
                this.searchView.C.setText("");
                this.searchView.i();
                return;
            }
            case 1: {
                int ignored = SearchView.W;
                this.searchView.k();
                return;
            }
            default: {
                int ignored = SearchView.W;
                // equals is called on U, so U must be non-null when this branch runs.
                if (!this.searchView.U.equals(k.HIDDEN) && !this.searchView.U.equals(k.HIDING)) {
                    this.searchView.H.j();
                }
                return;
            }
        }
    }
}
