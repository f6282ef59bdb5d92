package com.platform.shim;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityManager;

import com.Z5.TaggedViewBinder;
import com.b0.J;
import com.b0.V;
import com.google.android.material.search.SearchBar;
import com.u.B;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/**
 * kind selects the owner type: 0 a SearchBar, 1 a k layout, 2 a tag binder, 3 and 4 popups that
 * act only on detach, any other a View that is handled once on attach.
 */
public final class AttachListener implements View.OnAttachStateChangeListener {
    public final Object owner;
    public final int kind;

    public AttachListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
    private void handleAttach(View view) {
        // left empty
    }

    private void handleDetach(View view) {
        // left empty
    }

    private void handleLayout(View view) {
        // left empty
    }

    @Override
    public final void onViewAttachedToWindow(final View view) {
        switch (this.kind) {
            case 0:{
                final SearchBar searchBar = (SearchBar)this.owner;
                // Detach wraps E0 in a fresh instance, so removal only takes effect if such
                // wrappers compare equal by what they wrap.
                final com.c0.b wrapper = new com.c0.b(searchBar.E0);
                searchBar.D0.addTouchExplorationStateChangeListener(wrapper);
                return;
            }
            case 1:{
                final com.K8.k layout = (com.K8.k)this.owner;
                if (layout.N != null) {
                    final AccessibilityManager manager = layout.M;
                    if (manager != null) {
                        WeakHashMap ignored = V.a;
                        // Registers only while attached and with both N and M present; detach
                        // removes under the same N and M checks.
                        if (layout.isAttachedToWindow()) {
                            final ActionDispatcher listener = layout.N;
                            manager.addTouchExplorationStateChangeListener(new com.c0.b(listener));
                        }
                    }
                }
                return;
            }
            case 2:{
                final TaggedViewBinder binder = (TaggedViewBinder)this.owner;
                final Object tag = view.getTag(binder.b);
                String key;
                // Views without a String tag under id b are ignored on attach and detach.
                if (tag instanceof String) {
                    key = (String)tag;
                }
                else {
                    key = null;
                }
                if (key != null) {
                    // The view is held weakly, so this map does not keep it alive after it leaves
                    // the window.
                    binder.e.put(key, new WeakReference<>(view));
                    final Object value = binder.c;
                    // A per-key value in d takes precedence over the shared default c.
                    final Object value2 = binder.d.get(key);
                    if (value2 != null) {
                        binder.applyValue(view, value2);
                    }
                    else {
                        binder.applyValue(view, value);
                    }
                }
                return;
            }
            // Popups need nothing on attach.
            case 3:
            case 4:
                break;
            default:{
                final View view2 = (View)this.owner;
                // Unregisters before J.c so this listener acts only on the first attach.
                view2.removeOnAttachStateChangeListener(this);
                WeakHashMap ignored = V.a;
                J.c(view2);
                break;
            }
        }
    }

    @Override
    public final void onViewDetachedFromWindow(final View view) {
        switch (this.kind) {
            case 0:{
                final SearchBar searchBar = (SearchBar)this.owner;
                final com.c0.b wrapper = new com.c0.b(searchBar.E0);
                searchBar.D0.removeTouchExplorationStateChangeListener(wrapper);
                return;
            }
            case 1:{
                final com.K8.k layout = (com.K8.k)this.owner;
                final ActionDispatcher listener = layout.N;
                if (listener != null) {
                    final AccessibilityManager manager = layout.M;
                    if (manager != null) {
                        manager.removeTouchExplorationStateChangeListener(new com.c0.b(listener));
                    }
                }
                return;
            }
            case 2:{
                final TaggedViewBinder binder = (TaggedViewBinder)this.owner;
                final Object tag = view.getTag(binder.b);
                String key;
                if (tag instanceof String) {
                    key = (String)tag;
                }
                else {
                    key = null;
                }
                if (key != null) {
                    // Drops the entry so the key no longer maps to this view.
                    binder.e.remove(key);
                }
                return;
            }
            case 3:{
                final com.u.e popup = (com.u.e)this.owner;
                final ViewTreeObserver observer = popup.Q;
                if (observer != null) {
                    // A ViewTreeObserver throws IllegalStateException once it is no longer alive,
                    // so the view's current observer replaces it before removing the listener.
                    if (!observer.isAlive()) {
                        popup.Q = view.getViewTreeObserver();
                    }
                    popup.Q.removeGlobalOnLayoutListener(popup.B);
                }
                // One-shot: the listener unregisters after the first detach.
                view.removeOnAttachStateChangeListener(this);
                return;
            }
            case 4:{
                final B popup = (B)this.owner;
                final ViewTreeObserver observer = popup.H;
                if (observer != null) {
                    if (!observer.isAlive()) {
                        popup.H = view.getViewTreeObserver();
                    }
                    popup.H.removeGlobalOnLayoutListener(popup.B);
                }
                view.removeOnAttachStateChangeListener(this);
                return;
            }
            // Other kinds do nothing on detach.
            default:
                return;
        }
    }
}
