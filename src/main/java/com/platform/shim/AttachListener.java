/*
 * Tracks views by a String tag while they are attached and applies a value to each. On attach, the
 * tag under tagId becomes a key: the view is stored as a WeakReference in viewRefs, and applyValue
 * gets the value for that key. On detach the key is removed from viewRefs.
 */
package com.platform.shim;

import android.view.View;

import com.zenlavia.TaggedViewBinder;

import java.lang.ref.WeakReference;

/**
 * kind selects the owner type: 2 a tag binder; other kinds do nothing.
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
            case 2:{
                final TaggedViewBinder binder = (TaggedViewBinder)this.owner;
                final Object tag = view.getTag(binder.tagId);
                String key;
                // Views without a String tag under tagId are ignored on attach and detach.
                if (tag instanceof String) {
                    key = (String)tag;
                }
                else {
                    key = null;
                }
                if (key != null) {
                    // A WeakReference leaves the view collectable. A second attached view with the
                    // same key replaces the earlier entry.
                    binder.viewRefs.put(key, new WeakReference<>(view));
                    final Object value = binder.defaultValue;
                    // A per-key value in values takes precedence over the shared defaultValue.
                    final Object value2 = binder.values.get(key);
                    // A key mapped to null counts as absent and gets defaultValue. For values
                    // {"a": X}, tag "a" applies X and tag "b" applies defaultValue, even when
                    // defaultValue is null.
                    if (value2 != null) {
                        binder.applyValue(view, value2);
                    }
                    else {
                        binder.applyValue(view, value);
                    }
                }
                return;
            }
            default:
                break;
        }
    }

    @Override
    public final void onViewDetachedFromWindow(final View view) {
        switch (this.kind) {
            case 2:{
                final TaggedViewBinder binder = (TaggedViewBinder)this.owner;
                final Object tag = view.getTag(binder.tagId);
                String key;
                if (tag instanceof String) {
                    key = (String)tag;
                }
                else {
                    key = null;
                }
                if (key != null) {
                    // Only the reference is dropped. Whatever applyValue set on the view stays.
                    // Detaching either of two views with the same key removes that key's entry.
                    binder.viewRefs.remove(key);
                }
                return;
            }
            default:
                return;
        }
    }
}
