package com.zenvaren;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;

import androidx.appcompat.widget.SearchView;

import com.Ua.k;
import com.milanix.novel.book.ui.read.BookReadActivity;
import com.milanix.novel.book.ui.reader.view.AutoReadingView;
import com.milanix.novel.book.ui.reader.view.TurnReadView;
import com.builders.BuilderAppendHelper;
import com.c.ui.widget.SimpleListHorizonViewPage;
import com.c.ui.widget.SimpleListViewPage;
import com.google.android.material.navigation.NavigationBarItemView;
import com.lihang.ShadowLayout;
import com.alriLix.t103213.R;
import com.belvalix.lib.comic.ui.ComicContainerView;
import com.v.c1;
import com.viewsize.LayoutHeights;
import com.zalratec.util.ViewUtils;

/**
 * The target's type depends on the mode. Modes 3, 9 and the default stay registered and run on
 * every layout. The rest remove themselves after the first pass.
 */
public final class ViewLayoutHandler implements View.OnLayoutChangeListener {
    public final int mode;
    public final Object target;

    public ViewLayoutHandler(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int horizontalOffset;
        Object target = this.target;
        switch (this.mode) {
            case 0:
                view.removeOnLayoutChangeListener(this);
                ViewUtils.applyLayout(view);
                HomeFragment fragment = (HomeFragment) target;
                Resources resources = fragment.m();
                // Threshold = 370 dp − (toolbar height + toolbar top margin + 32 dp). For example,
                // at density 3 with a 168 px toolbar and no margin: 1110 − (168 + 96) = 846 px.
                int bannerHeight = (int) BuilderAppendHelper.dpToPx(resources, "resources", 370, resources);
                int height = fragment.getToolbar().getHeight() + ViewUtils.marginTopOf(fragment.getToolbar());
                Resources resources2 = fragment.m();
                int threshold = bannerHeight - (height + ((int) BuilderAppendHelper.dpToPx(resources2, "resources", 32, resources2)));
                fragment.getRecyclerView().addOnScrollListener(new ContinueReadingScrollListener(fragment, threshold));
                return;
            case 1:
                ShadowLayout shadowLayout = (ShadowLayout) target;
                // Mode 1 removes itself from the target, not from the reporting view, so it must
                // be registered on the target.
                shadowLayout.removeOnLayoutChangeListener(this);
                // The current selected state is set again once the layout has a size.
                shadowLayout.setSelected(shadowLayout.isSelected());
                return;
            case 2:
                view.removeOnLayoutChangeListener(this);
                int defaultFlag = BookReadActivity.DEFAULT_FLAG;
                FrameLayout frameLayout = ((BookReadActivity) target).getBinding().lytMenu;
                k.d("lytMenu", frameLayout);
                // The top padding equals the menu frame's height, so content starts below it.
                view.setPadding(0, LayoutHeights.heightOf(frameLayout), 0, 0);
                return;
            case 3:
                com.N8.a tooltip = (com.N8.a) target;
                tooltip.getClass();
                int[] location = new int[2];
                // Every layout refreshes the anchor's screen x and its visible display frame.
                view.getLocationOnScreen(location);
                tooltip.d0 = location[0];
                view.getWindowVisibleDisplayFrame(tooltip.W);
                return;
            case 4:
                view.removeOnLayoutChangeListener(this);
                SimpleListHorizonViewPage page = (SimpleListHorizonViewPage) target;
                SimpleListHorizonViewPage.updateTouchListener(page, page);
                return;
            case 5:
                view.removeOnLayoutChangeListener(this);
                SimpleListViewPage page2 = (SimpleListViewPage) target;
                SimpleListViewPage.updateTouchListener(page2, page2);
                return;
            case 6:
                view.removeOnLayoutChangeListener(this);
                AutoReadingView.initViews((AutoReadingView) target);
                return;
            case 7:
                view.removeOnLayoutChangeListener(this);
                ((TurnReadView) target).pageDelegate.refresh();
                return;
            case 8:
                view.removeOnLayoutChangeListener(this);
                ComicContainerView comicContainerView = (ComicContainerView) target;
                // The padding is set before measuring, so the 10 px counts in the top bar's
                // height.
                ComicContainerView.bindingOf(comicContainerView).topBar.setPadding(0, 10, 0, 0);
                // Mode 0 is UNSPECIFIED, so the bars measure at their natural height.
                int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(comicContainerView.getWidth(), 0);
                int makeMeasureSpec2 = View.MeasureSpec.makeMeasureSpec(comicContainerView.getHeight(), 0);
                ComicContainerView.bindingOf(comicContainerView).topBar.measure(makeMeasureSpec, makeMeasureSpec2);
                ComicContainerView.bindingOf(comicContainerView).bottomBar.measure(makeMeasureSpec, makeMeasureSpec2);
                // Each bar is shifted by its own height, the top one up and the bottom one down,
                // which moves both past the container edges.
                ComicContainerView.bindingOf(comicContainerView).topBar.setTranslationY(-ComicContainerView.bindingOf(comicContainerView).topBar.getMeasuredHeight());
                ComicContainerView.bindingOf(comicContainerView).bottomBar.setTranslationY(ComicContainerView.bindingOf(comicContainerView).bottomBar.getMeasuredHeight());
                return;
            case 9:
                SearchView searchView = (SearchView) target;
                View view2 = searchView.Q;
                // A width of 1 or less means the anchor is not laid out yet, so nothing is changed
                // until a later pass.
                if (view2.getWidth() > 1) {
                    Resources resources3 = searchView.getContext().getResources();
                    int paddingLeft = searchView.K.getPaddingLeft();
                    Rect rect = new Rect();
                    boolean viewUtilsFlag = c1.a;
                    boolean isRtl = searchView.getLayoutDirection() == 1;
                    // When i0 is set, the dropdown also leaves room for the icon width plus the
                    // text padding.
                    int dimensionPixelSize = searchView.i0 ? resources3.getDimensionPixelSize(R.dimen.abc_dropdownitem_icon_width) + resources3.getDimensionPixelSize(R.dimen.abc_dropdownitem_text_padding_left) : 0;
                    AutoCompleteTextView autoCompleteTextView = searchView.I;
                    autoCompleteTextView.getDropDownBackground().getPadding(rect);
                    // Example for LTR: padding 16, background left 8, no icon gives offset 8 and
                    // width w + 8 + 8 − 16 = w.
                    if (isRtl) {
                        horizontalOffset = -rect.left;
                    } else {
                        horizontalOffset = paddingLeft - (rect.left + dimensionPixelSize);
                    }
                    autoCompleteTextView.setDropDownHorizontalOffset(horizontalOffset);
                    autoCompleteTextView.setDropDownWidth((view2.getWidth() + rect.left + rect.right + dimensionPixelSize) - paddingLeft);
                    return;
                }
                return;
            default:
                NavigationBarItemView navigationBarItemView = (NavigationBarItemView) target;
                View view3 = navigationBarItemView.G;
                // 0 is View.VISIBLE. While the icon is hidden, the badge bounds keep their last
                // value.
                if (view3.getVisibility() != 0) {
                    return;
                }
                com.b8.a badge = navigationBarItemView.b0;
                if (badge != null) {
                    Rect rect2 = new Rect();
                    view3.getDrawingRect(rect2);
                    // The badge follows the icon's drawing rect on every layout.
                    badge.setBounds(rect2);
                    badge.i(view3, null);
                    return;
                }
                return;
        }
    }
}
