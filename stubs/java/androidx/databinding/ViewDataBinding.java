/*
 * Stand-in for androidx.databinding's ViewDataBinding (the data-binding runtime is not served here):
 * only the members the app calls. Hand-written binding classes extend it and set their views in setVariable.
 */
package androidx.databinding;

import android.view.View;

public abstract class ViewDataBinding {
    private final View root;

    protected ViewDataBinding(View root) {
        this.root = root;
        root.setTag(DataBindingUtil.TAG_KEY, this);
    }

    public View getRoot() {
        return root;
    }

    /** Sets the layout variable with the given BR id; false when the layout has no such variable. */
    public abstract boolean setVariable(int variableId, Object value);

    public void executePendingBindings() {
    }
}
