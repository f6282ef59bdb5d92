/*
 * Stand-in for androidx.databinding.DataBindingUtil (databinding-runtime is not served): only the
 * members the app calls. As in the generated code, a layout's root view carries the tag
 * "layout/<name>_0"; its binding is the class com.databinding.<Name>Binding with a (View)
 * constructor, found by that name in place of the generated mapper.
 */
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
    private DataBindingUtil() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T getBinding(View view) {
        Object binding = view == null ? null : view.getTag(ViewDataBinding.BINDING_TAG);
        return binding instanceof ViewDataBinding ? (T) binding : null;
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(View root) {
        T existing = getBinding(root);
        if (existing != null) return existing;
        Object tag = root.getTag();
        if (!(tag instanceof String) || !((String) tag).startsWith("layout/")) return null;
        String name = ((String) tag).substring("layout/".length()).replaceAll("_0$", "");
        StringBuilder cls = new StringBuilder("com.databinding.");
        for (String part : name.split("_")) {
            if (!part.isEmpty()) cls.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        cls.append("Binding");
        try {
            return (T) Class.forName(cls.toString()).getConstructor(View.class).newInstance(root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no binding " + cls + " for " + tag, e);
        }
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(layoutId, parent, false);
        if (attachToParent && parent != null) parent.addView(view);
        return bind(view);
    }
}
