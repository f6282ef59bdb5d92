/*
 * Stand-in for the old support library name that refresh-layout-kernel 2.1.0 (built against the support library,
 * not jetified) refers to: it maps the name onto its androidx twin, as the jetifier would.
 */
package android.support.v4.view;

public interface ScrollingView extends androidx.core.view.ScrollingView {
}
