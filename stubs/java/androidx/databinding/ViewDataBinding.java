/*
 * Stand-in for androidx.databinding.ViewDataBinding (databinding-runtime is not served): only the members
 * the project calls. A binding is found again from its root view through DataBindingUtil.getBinding.
 */
package androidx.databinding;

import android.view.View;

import java.util.WeakHashMap;

public abstract class ViewDataBinding {
    static final WeakHashMap<View, ViewDataBinding> BINDINGS = new WeakHashMap<>();

    private final View root;

    protected ViewDataBinding(View root) {
        this.root = root;
        BINDINGS.put(root, this);
    }

    public View getRoot() {
        return root;
    }

    /** Sets the layout variable [variableId]; false when the layout has no such variable. */
    public abstract boolean setVariable(int variableId, Object value);
}
