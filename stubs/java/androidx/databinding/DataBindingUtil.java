/* Stand-in for androidx.databinding.DataBindingUtil (databinding-runtime is not served): only the members called. */
package androidx.databinding;

import android.view.View;

public final class DataBindingUtil {
    private DataBindingUtil() {
    }

    /** The binding whose root is [view], or null. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T getBinding(View view) {
        return (T) ViewDataBinding.BINDINGS.get(view);
    }
}
