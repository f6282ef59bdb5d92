/*
 * Stand-in for androidx.databinding's DataBindingUtil (the data-binding runtime is not served here):
 * only the members the app calls. As in the real library, the app's DataBinderMapperImpl
 * (androidx.databinding.DataBinderMapperImpl, hand-written) maps a layout id to its binding class.
 */
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class DataBindingUtil {
    /** View tag key under which a root view keeps its binding. */
    static final int TAG_KEY = 0x7f0f0001 ^ 0x5a5a;

    /** The app's mapper: layout id, root view → binding, or null when the layout has no binding. */
    public interface Mapper {
        ViewDataBinding getDataBinder(View root, int layoutId);
    }

    private static Mapper mapper;

    private DataBindingUtil() {
    }

    private static Mapper mapper() {
        if (mapper == null) {
            try {
                mapper = (Mapper) Class.forName("androidx.databinding.DataBinderMapperImpl").getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                mapper = (root, layoutId) -> null;
            }
        }
        return mapper;
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(layoutId, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        return (T) bind(root, layoutId);
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(View root, int layoutId) {
        T existing = getBinding(root);
        return existing != null ? existing : (T) mapper().getDataBinder(root, layoutId);
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T getBinding(View view) {
        Object tag = view.getTag(TAG_KEY);
        return tag instanceof ViewDataBinding ? (T) tag : null;
    }
}
