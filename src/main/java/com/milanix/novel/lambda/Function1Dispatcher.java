/*
 * Runs one of several single-argument callbacks chosen by caseIndex, casting both the stored
 * receiver and the argument of invoke to the types that branch expects. The branches restart video
 * playback on a new line, set toolbar titles from the selected tab, reload lists, update a book
 * detail expand button and hide a pause ad overlay. One branch formats a collection element
 * instead. Every branch except that one returns the unit value held in H.a. The receiver and index
 * are fixed at construction, so a caller must pair them correctly or the casts in invoke throw
 * ClassCastException.
 */
package com.milanix.novel.lambda;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.Ea.H;
import com.Ta.b;
import com.Ua.k;
import com.milanix.novel.book.ui.detail.BookDetailActivity;
import com.milanix.novel.book.ui.detail.BookDetailView;
import com.milanix.novel.book.ui.discover.BookCategoryActivity;
import com.milanix.novel.book.ui.discover.BookListAuthorActivity;
import com.milanix.novel.book.ui.discover.BookListBlockActivity;
import com.milanix.novel.book.ui.discover.BookListGeneralActivity;
import com.milanix.novel.video.R;
import com.milanix.novel.video.data.VideoPlayLineItem;
import com.milanix.novel.video.ui.detail.VideoFullActivity;
import com.milanix.novel.video.ui.discover.MovieCategoryActivity;
import com.milanix.novel.video.ui.discover.MovieListGeneralActivity;
import com.milanix.novel.video.widget.component.XuAdPauseView;
import com.milanix.novel.video.widget.component.XuVipTipView;
import com.b.widget.CenteredTitleBar;
import com.viewbinding.ViewBookDetailBinding;
import com.c.data.LineItem;
import com.c.ui.arch.XuArchActivity;
import com.fendarel.Router;
import com.zenlavia.Logger;
import com.movie.detail.callbacks.VideoLineDialog;
import com.video.list.VideoListFragment;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.player.BaseVideoView;

/**
 * Runs one of the app's single-argument lambdas, chosen by {@link #caseIndex}, on {@link #receiver}.
 */
public final class Function1Dispatcher implements b {
    /**
     * Selects the branch in invoke. Any other value falls to the default branch, which returns Unit.
     */
    public final int caseIndex;
    /**
     * Cast inside invoke to whatever type the chosen branch needs, such as VideoFullActivity for
     * case 4 or XuAdPauseView for case 20.
     */
    public final Object receiver;

    public Function1Dispatcher(Object obj, int caseIndex) {
        this.caseIndex = caseIndex;
        this.receiver = obj;
    }

    @Override // com.Ta.b
    public final Object invoke(Object obj) {
        // Returned by every branch that only performs an action rather than computing a result.
        kotlin.Unit unit = H.a;
        Object obj2 = this.receiver;
        // Indices with no case of their own, such as 0 or 5, reach the default branch and do
        // nothing.
        switch (this.caseIndex) {
            case 3:
                k.e("it", (View) obj);
                ((VideoLineDialog) obj2).dismiss();
                return unit;
            case 4:
                VideoPlayLineItem videoPlayLineItem = (VideoPlayLineItem) obj;
                k.e("playLine", videoPlayLineItem);
                VideoFullActivity videoFullActivity = (VideoFullActivity) obj2;
                // The chosen line's id is stored on the activity before playback restarts with
                // that line's URL.
                videoFullActivity.currentLineId = videoPlayLineItem.getLineId();
                // The activity's start position is the fallback. It is replaced below only when
                // the player is already past 1000: switching lines at position 45000 resumes at
                // 45000, while switching at 800 uses getStartPosition().
                int intValue2 = videoFullActivity.getStartPosition();
                BaseVideoView baseVideoView = videoFullActivity.mVideoView;
                // A null player here only skips the resume check; the later steps still read the
                // field and need it set.
                if (baseVideoView != null && baseVideoView.getCurrentPosition() > 1000) {
                    BaseVideoView baseVideoView2 = videoFullActivity.mVideoView;
                    // If the field is null, k.i is called and then throw null raises a
                    // NullPointerException; the same pattern guards each later read of mVideoView.
                    if (baseVideoView2 == null) {
                        k.i("mVideoView");
                        throw null;
                    }
                    intValue2 = (int) baseVideoView2.getCurrentPosition();
                }
                BaseVideoView baseVideoView3 = videoFullActivity.mVideoView;
                if (baseVideoView3 == null) {
                    k.i("mVideoView");
                    throw null;
                }
                // The steps run in a fixed order: the new URL is set first, then any skip position
                // is registered, and start() is called last.
                baseVideoView3.setUrl(videoPlayLineItem.getUrl());
                // With a position of zero or less, no skip is requested.
                if (intValue2 > 0) {
                    BaseVideoView baseVideoView4 = videoFullActivity.mVideoView;
                    if (baseVideoView4 == null) {
                        k.i("mVideoView");
                        throw null;
                    }
                    baseVideoView4.skipPositionWhenPlay(intValue2);
                }
                BaseVideoView baseVideoView5 = videoFullActivity.mVideoView;
                if (baseVideoView5 == null) {
                    k.i("mVideoView");
                    throw null;
                }
                baseVideoView5.start();
                return unit;
            case 8:
                com.google.android.material.tabs.TabLayout.Tab bVar = (com.google.android.material.tabs.TabLayout.Tab) obj;
                // Tab position 0 gives the movie category title; any other position gives the
                // movie tag title.
                k.e("it", bVar);
                ((androidx.appcompat.widget.Toolbar) ((MovieCategoryActivity) obj2).findViewById(R.id.title_bar)).setTitle(Logger.getString((MovieCategoryActivity) obj2, bVar.getPosition() == 0 ? R.string.common_tab_category_movie : R.string.common_tab_tag_movie));
                return unit;
            case 9:
                LineItem lineItem = (LineItem) obj;
                // The line item is passed to k.e but not otherwise used; the activity then calls
                // loadData(true).
                k.e("it", lineItem);
                ((MovieListGeneralActivity) obj2).loadData(true);
                return unit;
            case 10:
                LineItem lineItem2 = (LineItem) obj;
                // As in case 9, the item goes no further than k.e and the fragment reloads with
                // true.
                k.e("it", lineItem2);
                ((VideoListFragment) obj2).reload(true);
                return unit;
            case 12:
                // Formats one element for the collection's string form; an element that is the
                // collection itself prints as a fixed marker instead of recursing without end.
                return obj == ((kotlin.collections.AbstractCollection) obj2) ? "(this Collection)" : String.valueOf(obj);
            case 14:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                ViewBookDetailBinding b1 = ((BookDetailView) obj2).binding;
                View expandView = b1.btnExpand;
                k.d("btnExpand", expandView);
                // 0 is View.VISIBLE, so the button is shown whenever this runs, and its selected
                // state mirrors the flag: true gives a visible, selected button.
                expandView.setVisibility(0);
                b1.btnExpand.setSelected(booleanValue);
                Logger.log("expand---> isExpand = " + booleanValue);
                return unit;
            case 16:
                com.google.android.material.tabs.TabLayout.Tab bVar3 = (com.google.android.material.tabs.TabLayout.Tab) obj;
                k.e("it", bVar3);
                // Same choice as the movie tabs: position 0 uses the book category string, any
                // other position uses the book tag string.
                int i2 = bVar3.getPosition() == 0 ? com.milanix.novel.book.R.string.common_tab_category_book : com.milanix.novel.book.R.string.common_tab_tag_book;
                ((BookCategoryActivity) obj2).getToolbar().setTitle(Logger.getString((BookCategoryActivity) obj2, i2));
                return unit;
            case 17:
                // Cases 17 through 19 follow one pattern, each on its own activity type: the item
                // goes no further than k.e, then loadData(true) runs.
                LineItem lineItem3 = (LineItem) obj;
                k.e("it", lineItem3);
                ((BookListAuthorActivity) obj2).loadData(true);
                return unit;
            case 18:
                LineItem lineItem4 = (LineItem) obj;
                k.e("it", lineItem4);
                ((BookListBlockActivity) obj2).loadData(true);
                return unit;
            case 19:
                LineItem lineItem5 = (LineItem) obj;
                k.e("it", lineItem5);
                ((BookListGeneralActivity) obj2).loadData(true);
                return unit;
            case 20:
                View view3 = (View) obj;
                k.e("it", view3);
                XuAdPauseView xuAdPauseView = (XuAdPauseView) obj2;
                // 8 is View.GONE, so the pause ad disappears; playback resumes only if a control
                // wrapper is attached, otherwise the view is just hidden.
                xuAdPauseView.setVisibility(8);
                ControlWrapper controlWrapper = xuAdPauseView.controlWrapper;
                if (controlWrapper != null) {
                    controlWrapper.start();
                }
                return unit;
            default:
                return unit;
        }
    }
}
