/*
 * Maps one-argument events from a ComicContainerView to actions chosen by id, and returns
 * com.Ea.H.a in every case. Cases 1, 2, 4, 6, 8 and the default pass the argument to the view's
 * static handlers. Cases 0, 3 and 5 also use the view's callBack and skip that part when it is
 * null. The argument must match the cast in each case: View, Boolean, Integer or String.
 */
package com.welbeno.ui.callbacks;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.milanix.novel.comic.ui.read.ComicReadActivity;
import com.belvalix.lib.comic.ui.ComicContainerView;
import com.y0.V;

public final class ComicContainerCallbacks implements com.Ta.b {

    public final int id;

    public final ComicContainerView view;

    public ComicContainerCallbacks(ComicContainerView comicContainerView, int i) {
        this.id = i;
        this.view = comicContainerView;
    }

    @Override
    public final Object invoke(Object obj) {
        com.Ea.H unit = com.Ea.H.a;
        ComicContainerView comicContainerView = this.view;
        switch (this.id) {
            case 0: {
                View it = (View) obj;
                int flag = ComicContainerView.defaultFlag;
                com.Ua.k.e("it", it);
                com.W9.a callback = comicContainerView.callBack;
                if (callback != null) {
                    com.j1.g readCallback = (com.j1.g) callback;
                    Bundle bundle = new Bundle();
                    com.h3.d router = com.f3.e.a;
                    // Opens the user/invite route from the reading activity with an empty Bundle
                    // and null in the third slot.
                    Uri uri = Uri.parse("user/invite");
                    com.f3.c request = com.A2.e.e(uri, "parse(uri)");
                    com.f3.e.c((ComicReadActivity) readCallback.u, uri, bundle, null, request);
                }
                return unit;
            }
            case 1:
                ComicContainerView.goNextChapter(comicContainerView, (View) obj);
                return unit;
            case 2:
                ComicContainerView.goPrevChapter(comicContainerView, (View) obj);
                return unit;
            case 3: {
                // Unboxing throws NullPointerException if obj is null.
                boolean isLoading = (Boolean) obj;
                com.W9.a callback = comicContainerView.callBack;
                if (callback != null) {
                    com.j1.g readCallback = (com.j1.g) callback;
                    com.A2.e.B("isLoadingChanged ", isLoading);
                    ComicReadActivity comicReadActivity = (ComicReadActivity) readCallback.u;
                    com.V2.g loadingDialog = comicReadActivity.loadingDialog;
                    if (loadingDialog != null) {
                        // true shows the activity's loading dialog. false dismisses it and then
                        // starts com.k4.g through com.pc.F.q, so that follow-up runs only when
                        // loading ends and a dialog exists.
                        if (isLoading) {
                            loadingDialog.show();
                        } else {
                            loadingDialog.dismiss();
                            com.pc.F.q(V.f(comicReadActivity), null, new com.k4.g(comicReadActivity, null), 3);
                        }
                    }
                }
                return unit;
            }
            case 4:
                ComicContainerView.loadChapter(comicContainerView, (Integer) obj);
                return unit;
            case 5: {
                int flag = ComicContainerView.defaultFlag;
                com.Ua.k.e("it", obj);
                // Menus are hidden first, even when there is no callback; only then does C(false)
                // reach the callback.
                comicContainerView.hideMenus();
                com.W9.a callback = comicContainerView.callBack;
                if (callback != null) {
                    ((com.j1.g) callback).C(false);
                }
                return unit;
            }
            case 6:
                ComicContainerView.toggleMenu(comicContainerView, obj);
                return unit;
            case 7:
                ((Boolean) obj).getClass();
                ComicContainerView.refreshTitle(comicContainerView);
                return unit;
            case 8:
                ComicContainerView.onDownloading(comicContainerView, (String) obj);
                return unit;
            default:
                ComicContainerView.onDownloadOver(comicContainerView, (String) obj);
                return unit;
        }
    }
}
