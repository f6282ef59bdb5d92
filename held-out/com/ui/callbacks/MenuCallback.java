/*
 * Single-argument callback that forwards a menu event to a MenuView handler, chosen by the integer
 * passed at construction. Codes 0, 1 and 3 handle clicked Views. Code 2 opens the invite route
 * through Router. Code 4 refreshes time visibility and code 5 animates the menu out. Codes 6 to 8
 * and the default receive download state values. Every path returns the same shared object from
 * com.Ea.H.
 */
package com.ui.callbacks;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.milanix.novel.book.ui.reader.view.MenuView;
import com.sybelix.HashHelper;
import com.fendarel.Router;
import com.routing.RouterCore;

public final class MenuCallback implements com.Ta.b {

    public final int $switch_field;

    public final MenuView menuView;

    public MenuCallback(MenuView menuView, int i) {
        this.$switch_field = i;
        this.menuView = menuView;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every branch hands back this object, either directly or by breaking to the final return,
        // so callers never get a result specific to the event.
        com.Ea.H unit = com.Ea.H.a;
        MenuView menuView = this.menuView;
        switch ($switch_field) {
            case 0:
                // The argument must match the cast for the chosen code: a View here and for 1 and
                // 3, an Integer for 4 and 7, a Boolean for 6, and a String for 8 and the default.
                // A mismatched type throws ClassCastException.
                MenuView.onReportClick(menuView, (View) obj);
                return unit;
            case 1:
                MenuView.onCopyChapterClick(menuView, (View) obj);
                break;
            case 2: {
                View it = (View) obj;
                int i = MenuView.$stable;
                com.Ua.k.e("it", it);
                Context context = menuView.getContext();
                com.Ua.k.d("getContext(...)", context);
                Bundle bundle = new Bundle();
                RouterCore routerCore = Router.instance;
                // The route is a relative path with no scheme. The Bundle stays empty and the
                // fourth argument is null, so only the parsed uri and its hash carry data into the
                // navigation call.
                Uri uri = Uri.parse("user/invite");
                Router.navigate(context, uri, bundle, null, HashHelper.hash(uri, "parse(uri)"));
                return unit;
            }
            case 3:
                MenuView.onShareUrlClick(menuView, (View) obj);
                return unit;
            case 4: {
                Integer num = (Integer) obj;
                MenuView.updateTimeVisibility(menuView);
                return unit;
            }
            case 5: {
                int i = MenuView.$stable;
                com.Ua.k.e("it", obj);
                // The argument goes to the label check but is otherwise ignored, so any object
                // triggers the exit animation.
                menuView.animateOut();
                return unit;
            }
            case 6:
                MenuView.onDownloadedStateChanged(menuView, (Boolean) obj);
                return unit;
            case 7:
                MenuView.onDownloadNotify(menuView, (Integer) obj);
                return unit;
            case 8:
                MenuView.onDownloading(menuView, (String) obj);
                return unit;
            default:
                MenuView.onDownloadOver(menuView, (String) obj);
                break;
        }
        return unit;
    }
}
