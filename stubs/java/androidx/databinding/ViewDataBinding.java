/*
 * Stand-in for androidx.databinding's ViewDataBinding (databinding-runtime is not served): a binding that
 * holds its root view and takes variables by id. The app's hand-written bindings extend it.
 */
package androidx.databinding;

import android.view.View;

public abstract class ViewDataBinding {
    private final View root;

    protected ViewDataBinding(View root) {
        this.root = root;
        root.setTag(this);
    }

    public View getRoot() {
        return root;
    }

    /** Sets the variable with the given BR id; false when this binding has no such variable. */
    public abstract boolean setVariable(int variableId, Object value);
}
