/*
 * Builds tinted drawables for an ExpandedControllerActivity. It uses a themed color resource when
 * one is given, and otherwise a white tint for enabled and a dimmed tint for disabled.
 */
package com.obviro;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import com.castutil.Logger;
import com.colors.ColorHelper;
import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity;
import com.resources.ThemedResources;

public abstract class DrawableTintUtil {
    public static final Logger logger = new Logger("WidgetUtil", null);

    public static Drawable createTintedDrawable(ExpandedControllerActivity activity, int colorResId, int drawableResId) {
        // mutate() gives this drawable its own state, so tinting it leaves other drawables loaded
        // from the same resource unchanged.
        Drawable drawable = activity.getResources().getDrawable(drawableResId).mutate();
        drawable.setTintMode(PorterDuff.Mode.SRC_IN);
        ColorStateList tintList;
        // A colorResId of 0 selects the fallback. ColorStateList matches states in order, so
        // enabled views get white and all others get white passed through ColorHelper.withAlpha
        // with 128.
        if (colorResId != 0) {
            tintList = ThemedResources.getColorStateList(activity.getResources(), colorResId, activity.getTheme());
        } else {
            int color = activity.getColor(android.R.color.white);
            int disabledColor = ColorHelper.withAlpha(color, 128);
            int[][] states = {new int[]{android.R.attr.state_enabled}, new int[]{-android.R.attr.state_enabled}};
            tintList = new ColorStateList(states, new int[]{color, disabledColor});
        }
        drawable.setTintList(tintList);
        return drawable;
    }
}
