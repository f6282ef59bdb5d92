/*
 * Binds keyed values to views: bindView tags a view with its key and applies the current or
 * default value. It also attaches a listener to the view. putValue records a value and pushes it
 * to a view only if a live weak reference for that key exists in viewRefs. Subclasses decide in
 * applyValue how a value appears on a view.
 */
package com.zenlavia;

import android.view.View;

import com.Ua.Intrinsics;
import com.binder.BinderBase;
import com.platform.shim.AttachListener;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;

public abstract class TaggedViewBinder extends BinderBase {
	public final int tagId;
	/**
	 * Applied when a key has no value yet or its stored value is null.
	 */
	public final Boolean defaultValue;
	public final LinkedHashMap<String, Object> values;
	/**
	 * Weak references, so the map does not keep views alive. putValue skips any entry whose view
	 * has been collected.
	 */
	public final LinkedHashMap<String, WeakReference<View>> viewRefs;
	public final AttachListener attachListener;

	public TaggedViewBinder(int tagId) {
		this.tagId = tagId;
		this.defaultValue = Boolean.FALSE;
		this.values = new LinkedHashMap<>();
		this.viewRefs = new LinkedHashMap<>();
		this.attachListener = new AttachListener(this, 2);
	}

	public abstract void applyValue(View view, Object value);

	/**
	 * The key is stored as a view tag under tagId, so the listener and other code can recover
	 * which key a view shows.
	 */
	public final void bindView(View view, String key) {
		Intrinsics.e("key", key);
		Intrinsics.e("view", view);
		view.setTag(this.tagId, key);
		Object value = this.values.get(key);
		// A missing or null entry falls back to Boolean.FALSE before it is applied.
		if (value == null) {
			value = this.defaultValue;
		}

		this.applyValue(view, value);
		AttachListener listener = this.attachListener;
		// Removing before adding keeps a view that is rebound, for example on recycling, from
		// registering the same listener twice.
		view.removeOnAttachStateChangeListener(listener);
		view.addOnAttachStateChangeListener(listener);
	}

	/**
	 * The value is stored even when no view is attached. The next bindView for this key will then
	 * apply it.
	 */
	public final void putValue(String key, Object value) {
		Intrinsics.e("key", key);
		this.values.put(key, value);
		WeakReference ref = (WeakReference)this.viewRefs.get(key);
		if (ref != null) {
			Object referent = ref.get();
			View view = (View)referent;
			// A collected view is skipped without removing its entry from viewRefs.
			if (referent != null) {
				this.applyValue(view, value);
			}
		}

	}

	/** The same as {@link #bindView} (the comment rows' name). */
	public final void observe(View view, String key) {
		bindView(view, key);
	}

	/** The same as {@link #bindView} (the reply rows' name). */
	public final void bindTo(View view, String key) {
		bindView(view, key);
	}

	/** The same as {@link #putValue} (the comment rows' name). */
	public final void update(String key, Object value) {
		putValue(key, value);
	}

	/** The same as {@link #putValue} (the reply rows' name). */
	public final void setState(String key, Object value) {
		putValue(key, value);
	}
}
