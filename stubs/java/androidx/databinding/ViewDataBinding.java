/*
 * Stand-in for androidx.databinding.ViewDataBinding (databinding-runtime is not served): only the
 * members the app calls. A binding keeps its root view, which carries the binding as a tag.
 */
package androidx.databinding;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

public abstract class ViewDataBinding {
    static final int BINDING_TAG = 0x7f7f0001;

    private final View root;
    private LifecycleOwner lifecycleOwner;

    protected ViewDataBinding(View root) {
        this.root = root;
        root.setTag(BINDING_TAG, this);
    }

    public View getRoot() {
        return root;
    }

    /** Sets variable [variableId] (4 = item); true when the layout has it. */
    public abstract boolean setVariable(int variableId, Object value);

    public void executePendingBindings() {
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        lifecycleOwner = owner;
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }
}
