/*
 * Loads an ad into a view after a layout pass, with mode choosing native or banner handling. Both
 * branches remove the listener first, so it runs at most once per registration even though layout
 * changes repeat. In mode 0 target must be an AdNative1 and extra its AdNative1View. In any other
 * mode target must be an AdBanner1View and extra an AdBanner1; a mismatched non-null object throws
 * ClassCastException.
 */
package com.zenvaren;

import android.view.View;
import android.view.ViewGroup;

import com.Ga.y;
import com.ads.AdHelper;
import com.milanix.novel.book.data.AdBanner1;
import com.milanix.novel.book.data.AdNative1;
import com.milanix.novel.book.ui.home.AdNative1View;
import com.milanix.novel.book.ui.read.AdBanner1View;
import com.zenlavia.Logger;

import java.util.LinkedHashMap;

public final class LayoutChangeHandler implements View.OnLayoutChangeListener {
    public final int mode;
    public final Object target;
    public final Object extra;

    public LayoutChangeHandler(Object target, int mode, Object extra) {
        this.mode = mode;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        Object extra = this.extra;
        Object target = this.target;
        switch (this.mode) {
            case 0:
                view.removeOnLayoutChangeListener(this);
                AdNative1 ad = (AdNative1) target;
                Logger.log("AdNative1View " + ad + " flow_home_native1");
                AdNative1View view2 = (AdNative1View) extra;
                // The native container is emptied before the load so a new ad is not added beside
                // an older child view.
                view2.removeAllViews();
                LinkedHashMap nativeCache = AdHelper.adCache;
                AdHelper.loadNative(ad.getData(), (ViewGroup) view2, y.INSTANCE);
                return;
            default:
                view.removeOnLayoutChangeListener(this);
                AdBanner1View view3 = (AdBanner1View) target;
                // A banner is requested only when the view has no children, so a view already
                // showing one keeps it.
                if (view3.getChildCount() < 1) {
                    LinkedHashMap bannerCache = AdHelper.adCache;
                    AdHelper.loadBanner(view3, y.INSTANCE);
                    Logger.log("AdBanner1View " + ((AdBanner1) extra) + " flow_book_detail_bottom");
                    return;
                }
                return;
        }
    }
}
