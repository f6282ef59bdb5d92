/*
 * Applies window insets to a SearchView through two callback forms. The first hands the insets to
 * SearchView.e. The second pads the container z from saved padding plus inset values. Both return
 * the insets they were given, unchanged.
 */
package com.platform.shim;

import android.view.View;

import com.b0.A0;
import com.b0.s;
import com.google.android.material.search.SearchView;
import com.u8.w;
import com.u8.y;

public final class SearchInsetsListener
        implements y, s {
    public final SearchView searchView;

    public SearchInsetsListener(final SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public A0 onApplyWindowInsets(final View view, final A0 windowInsetsCompat) {
        com.google.android.material.search.SearchView.e(this.searchView, windowInsetsCompat);
        return windowInsetsCompat;
    }

    @Override
    public A0 v(final View view, final A0 windowInsetsCompat, final com.h1.g padding) {
        final View container = this.searchView.z;
        final boolean rtl = w.l(container);
        int left = padding.a;
        // When w.l(container) is true, the saved start and end padding swap. With a at 10 and c at
        // 20, the left padding becomes 20 and the right 10, before the insets are added.
        if (rtl) {
            left = padding.c;
        }
        int right = padding.c;
        if (rtl) {
            right = padding.a;
        }
        // Only the horizontal sides gain inset values. Top and bottom keep the saved padding b and
        // d.
        container.setPadding(left + windowInsetsCompat.b(), padding.b, right + windowInsetsCompat.c(), padding.d);
        return windowInsetsCompat;
    }
}
