/*
 * Stand-in for androidx.databinding's DataBindingUtil (databinding-runtime is not served). As in the real
 * library, the layout → binding table is the app's androidx.databinding.DataBinderMapperImpl (written by hand
 * here, generated there), found by name; a binding is kept as its root view's tag.
 */
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class DataBindingUtil {
    /** The app's layout → binding table. */
    public interface Mapper {
        ViewDataBinding getDataBinder(View view, int layoutId);
    }

    private static Mapper mapper;

    private DataBindingUtil() {
    }

    private static synchronized Mapper mapper() {
        if (mapper == null) {
            try {
                mapper = (Mapper) Class.forName("androidx.databinding.DataBinderMapperImpl").getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                mapper = (view, layoutId) -> null;
            }
        }
        return mapper;
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T getBinding(View view) {
        Object tag = view == null ? null : view.getTag();
        return tag instanceof ViewDataBinding ? (T) tag : null;
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(View view, int layoutId) {
        T existing = getBinding(view);
        return existing != null ? existing : (T) mapper().getDataBinder(view, layoutId);
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(layoutId, parent, attachToParent), layoutId);
    }
}
