/*
 * Gives data-binding subclasses a shared root view, inflation and binding through DataBindingUtil,
 * and a walk of the view tree that fills the array of bound views from tags or ids. Subclasses
 * supply hasPendingBindings and executeBindings. requestRebind posts at most one pending run of
 * executePendingBindings at a time, and that run calls executeBindings only when something is
 * pending.
 */
package com.selvato;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the generated-style data-binding classes (the part of ViewDataBinding they use): views are found
 * through their "layout/..._N" and "binding_N" tags or their ids, and a rebind runs once on the next pass of
 * the main loop, so variables set right after creation are bound together.
 */
public abstract class BindingBase extends ViewDataBinding {
    public final View root;
    /**
     * This is true from posting a rebind until it runs, so repeated requests in between share one
     * post.
     */
    private boolean rebindPosted;

    protected BindingBase(Object component, View root, int localFieldCount) {
        super(root);
        this.root = root;
    }

    public static ViewDataBinding inflateInternal(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attach, Object component) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attach);
    }

    public static ViewDataBinding bind(Object component, View view, int layoutId) {
        return DataBindingUtil.bind(view, layoutId);
    }

    /**
     * Returns count slots indexed by binding number; a slot with no matching view stays null.
     */
    public static Object[] mapBindings(View root, int count, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[count];
        map(root, bindings, viewsWithIds);
        return bindings;
    }

    public static Object[] mapRootBindings(View[] roots, int count, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[count];
        for (View root : roots) map(root, bindings, viewsWithIds);
        return bindings;
    }

    /**
     * Walks the tree depth-first, visiting each view before its children.
     */
    private static void map(View view, Object[] bindings, SparseIntArray viewsWithIds) {
        Object tag = view.getTag();
        int index = -1;
        if (tag instanceof String) {
            String text = (String) tag;
            if (text.startsWith("layout/") || text.startsWith("binding_")) {
                // The number after the last underscore is the slot, so "binding_3" fills slot 3. A
                // tag whose tail is not a number throws NumberFormatException.
                index = Integer.parseInt(text.substring(text.lastIndexOf('_') + 1));
            }
        }
        // The id is looked up only when the tag gave no slot; a view with no id, or an id not in
        // the map, keeps -1.
        if (index < 0 && viewsWithIds != null && view.getId() != View.NO_ID) index = viewsWithIds.get(view.getId(), -1);
        // The first view found for a slot keeps it, and because parents are visited first a parent
        // wins over its children. Indexes outside the array are dropped.
        if (index >= 0 && index < bindings.length && bindings[index] == null) bindings[index] = view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) map(group.getChildAt(i), bindings, viewsWithIds);
        }
    }

    public static int getColorFromResource(View view, int id) {
        return view.getContext().getColor(id);
    }

    protected void setRootTag(View view) {
    }

    protected void setRootTags(View[] views) {
    }

    protected void requestRebind() {
        if (rebindPosted) return;
        rebindPosted = true;
        root.post(() -> {
            // The flag is cleared before the bindings run, so a binding that asks for another
            // rebind gets a fresh post instead of being dropped.
            rebindPosted = false;
            executePendingBindings();
        });
    }

    @Override
    public void executePendingBindings() {
        // executeBindings runs only when the subclass reports pending work, so an extra call costs
        // nothing.
        if (hasPendingBindings()) executeBindings();
    }

    public void notifyPropertyChanged(int fieldId) {
    }

    public abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    public abstract boolean onFieldChange(int localFieldId, int fieldId, Object object);
}
