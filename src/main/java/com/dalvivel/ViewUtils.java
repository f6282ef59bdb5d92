/*
 * Offers view and window helpers for the comic screens: error logging, usable screen size, access
 * to the shared comic database, and a slide-out animation. The database is built once through a
 * lazy value backed by LazyFactory id 0, and every getComicDb call returns that same instance.
 */
package com.dalvivel;

import android.content.Context;
import android.graphics.Insets;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.util.Log;
import android.view.DisplayCutout;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.Ua.k;
import com.belvalix.lib.comic.db.ComicDb;

public abstract class ViewUtils {
    /**
     * kotlin lazy uses synchronized initialization by default, so LazyFactory(0) runs at most once
     * even with concurrent readers.
     */
    public static final kotlin.Lazy comicDbLazy = kotlin.LazyKt.lazy(new LazyFactory(0));

    /**
     * Logs at error level under the tag "-comic-" after k.e checks the message argument.
     */
    public static final void logError(String message) {
        k.e("content", message);
        Log.e("-comic-", message);
    }

    // window size minus navigation bars and display cutout on API 30+, display size otherwise
    public static final Point getScreenSize(WindowManager manager) {
        // Per side, the larger of the navigation bar inset and the cutout safe inset is
        // subtracted. For example, on a 1080x2400 window with a 126 px bottom bar and an 80 px top
        // cutout, the method returns 1080x2194.
        if (Build.VERSION.SDK_INT >= 30) {
            WindowInsets windowInsets = manager.getCurrentWindowMetrics().getWindowInsets();
            k.d("getWindowInsets(...)", windowInsets);
            Insets insets = windowInsets.getInsets(WindowInsets.Type.navigationBars());
            k.d("getInsets(...)", insets);
            DisplayCutout displayCutout = windowInsets.getDisplayCutout();
            if (displayCutout != null) {
                insets = Insets.max(insets, Insets.of(displayCutout.getSafeInsetLeft(), displayCutout.getSafeInsetTop(), displayCutout.getSafeInsetRight(), displayCutout.getSafeInsetBottom()));
            }
            // Despite their names, right holds the total horizontal inset and top holds the total
            // vertical inset.
            int right = insets.right + insets.left;
            int top = insets.bottom + insets.top;
            Rect bounds = manager.getCurrentWindowMetrics().getBounds();
            int width = bounds.width() - right;
            Rect bounds2 = manager.getCurrentWindowMetrics().getBounds();
            return new Point(width, bounds2.height() - top);
        }
        // Before API 30, the default display size is returned with no inset subtraction.
        Point point = new Point();
        manager.getDefaultDisplay().getSize(point);
        return point;
    }

    /**
     * The context goes only to k.e. The database always comes from the shared lazy value.
     */
    public static final ComicDb getComicDb(Context context) {
        k.e("<this>", context);
        return (ComicDb) comicDbLazy.getValue();
    }

    /**
     * Moves the view vertically by direction times its measured height. For example, direction 1
     * with height 200 slides it 200 px down, and -1 slides it up. onEnd runs once the animation
     * finishes, and an unmeasured view with height 0 does not move.
     */
    public static final void slideOutView(LinearLayout linearLayout, int direction, com.Ta.a onEnd) {
        linearLayout.animate().setInterpolator(new androidx.interpolator.view.animation.FastOutSlowInInterpolator()).translationY((float) direction * linearLayout.getMeasuredHeight()).withEndAction(onEnd::invoke).start();
    }
}
