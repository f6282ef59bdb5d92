/*
 * Runs one view action per callback, chosen by the selector fixed at construction. Most branches
 * take the clicked View as the argument, build an empty Bundle, parse a URI string and pass it to
 * Router.navigate with a route from HashHelper.routeOf. Other branches open a book's chapter list,
 * insert a favorite through the repository, or handle a font click. Each branch casts contextRef
 * and target to its own types, so the caller must put the right objects in those slots for the
 * selector it passes.
 */
package com.milanix.novel.listener;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.Ea.H;
import com.milanix.novel.book.data.BannerItem;
import com.milanix.novel.book.ui.comment.CommentDetailActivity;
import com.milanix.novel.book.ui.detail.BookDetailView;
import com.milanix.novel.book.ui.reader.data.Font;
import com.milanix.novel.book.ui.reader.data.NovelBookFavor;
import com.milanix.novel.book.ui.reader.view.SelectFontView;
import com.milanix.novel.video.ui.comment.MovieCommentDetailActivity;
import com.milanix.novel.video.ui.review.VideoCommentDetailActivity;
import com.teltavik.dao.BookRepository;
import com.fendarel.Router;
import com.sybelix.HashHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ViewActionHandler implements com.Ta.b {
    public final int selector;
    public final Object contextRef;
    public final Object target;

    /**
     * The two constructors differ only in parameter order, so callers must match the slot each
     * selector's branch reads.
     */
    public ViewActionHandler(Context context, Object target, int selector) {
        this.selector = selector;
        this.contextRef = context;
        this.target = target;
    }

    public ViewActionHandler(Object target, int selector, Object contextRef) {
        this.selector = selector;
        this.target = target;
        this.contextRef = contextRef;
    }

    /**
     * Selectors with a case below have their own branch (README names the kinds left out), and every other value falls to the font-click
     * default. Branches without a result of their own return H.a.
     */
    @Override
    public final Object invoke(Object value) {
        kotlin.Unit unit = H.a;
        Object targetObj = target;
        Object contextObj = contextRef;
        switch (selector) {
            case 1: {
                View view = (View) value;
                com.Ua.k.e("it", view);
                Bundle bundle = new Bundle();
                Router routerConfig = Router.INSTANCE;
                // Here contextRef holds the URI string, and target is the activity used as the
                // navigation context.
                Uri uri = Uri.parse((String) contextObj);
                Uri navOptions = HashHelper.routeOf(uri, "parse(uri)");
                Router.navigate((MovieCommentDetailActivity) targetObj, uri, bundle, null, navOptions);
                return unit;
            }
            case 8: {
                View view = (View) value;
                com.Ua.k.e("it", view);
                Bundle bundle = new Bundle();
                Router routerConfig = Router.INSTANCE;
                Uri uri = Uri.parse((String) contextObj);
                Uri navOptions = HashHelper.routeOf(uri, "parse(uri)");
                Router.navigate((VideoCommentDetailActivity) targetObj, uri, bundle, null, navOptions);
                return unit;
            }
            case 10: {
                // Case 10 is the only branch that checks for null: a null URL skips navigation but
                // still returns normally.
                com.Ua.k.e("it", (View) value);
                String url = (String) targetObj;
                if (url != null) {
                    // For this selector, contextRef must be a View, and its context drives
                    // navigation.
                    Context context = ((View) contextObj).getContext();
                    com.Ua.k.d("getContext(...)", context);
                    Bundle bundle = new Bundle();
                    Router routerConfig = Router.INSTANCE;
                    Uri uri = Uri.parse(url);
                    Router.navigate(context, uri, bundle, null, HashHelper.routeOf(uri, "parse(uri)"));
                }
                return unit;
            }
            case 11: {
                View view = (View) value;
                com.Ua.k.e("it", view);
                Bundle bundle = new Bundle();
                Router routerConfig = Router.INSTANCE;
                Uri uri = Uri.parse((String) contextObj);
                Uri navOptions = HashHelper.routeOf(uri, "parse(uri)");
                Router.navigate((CommentDetailActivity) targetObj, uri, bundle, null, navOptions);
                return unit;
            }
            case 14: {
                // Case 14 passes contextRef as the Context and target as the BookDetailView, along
                // with the clicked view.
                BookDetailView detailView = (BookDetailView) targetObj;
                View clickedView = (View) value;
                BookDetailView.openChapters((Context) contextObj, detailView, clickedView);
                return unit;
            }
            case 18: {
                com.Ua.k.e("it", (View) value);
                // The URI comes from the banner item in target, while contextRef supplies the
                // Context for navigation.
                String url = ((BannerItem) targetObj).getUri();
                Bundle bundle = new Bundle();
                Router routerConfig = Router.INSTANCE;
                Uri uri = Uri.parse(url);
                Uri navOptions = HashHelper.routeOf(uri, "parse(uri)");
                Router.navigate((Context) contextObj, uri, bundle, null, navOptions);
                return unit;
            }
            case 21: {
                com.p2.a db = (com.p2.a) value;
                // This is the only branch that returns the adapter call's own result rather than
                // the shared unit value. The callback argument here is the database object, not a
                // View.
                return ((BookRepository) targetObj).favorInsertAdapter.u(db, (NovelBookFavor) contextObj);
            }
            default: {
                // Every selector without its own case lands here, so a mismatched selector fails
                // with ClassCastException when contextRef is not a SelectFontView or target is not
                // a Font.
                SelectFontView view = (SelectFontView) contextObj;
                View clickedView = (View) value;
                SelectFontView.onFontClicked((Font) targetObj, view, clickedView);
                return unit;
            }
        }
    }
}
