/* Stand-in for androidx.databinding.DataBindingUtil (databinding-runtime is not served): only the members called. */
package androidx.databinding;

import android.view.View;

public final class DataBindingUtil {
    private DataBindingUtil() {
    }

    private static final DataBinderMapperImpl MAPPER = new DataBinderMapperImpl();

    /** Inflates [layoutId] and makes its binding through the app's mapper (null for a layout without one). */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(android.view.LayoutInflater inflater, int layoutId, android.view.ViewGroup parent, boolean attach) {
        View view = inflater.inflate(layoutId, parent, false);
        if (attach && parent != null) parent.addView(view);
        return (T) MAPPER.getDataBinder(view, layoutId);
    }

    /** The binding whose root is [view], or null. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T getBinding(View view) {
        return (T) ViewDataBinding.BINDINGS.get(view);
    }
}
