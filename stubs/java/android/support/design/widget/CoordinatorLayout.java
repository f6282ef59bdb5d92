/*
 * Stand-in for the old support library name that refresh-layout-kernel 2.1.0 (built against the support library,
 * not jetified) refers to: it maps the name onto its androidx twin, as the jetifier would.
 */
package android.support.design.widget;

import android.content.Context;

public class CoordinatorLayout extends androidx.coordinatorlayout.widget.CoordinatorLayout {
    public CoordinatorLayout(Context context) {
        super(context);
    }
}
