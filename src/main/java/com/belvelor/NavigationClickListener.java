/*
 * Handles clicks by opening an in-app route through Router.navigate with the clicked view's
 * context: kind 0 opens setting/app, and any other kind opens user/vouchers with showRestore=0.
 */
package com.belvelor;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.Ua.k;
import com.sybelix.HashHelper;
import com.fendarel.Router;

public final class NavigationClickListener implements View.OnClickListener {
    public final int kind;

    public NavigationClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                Context context = view.getContext();
                k.d("getContext(...)", context);
                Bundle bundle = new Bundle();
                Router config = Router.INSTANCE;
                Uri uri = Uri.parse("setting/app");
                // Each route is sent with an empty Bundle and a null fourth argument, and
                // HashHelper.routeOf receives the parsed uri with the label parse(uri).
                Router.navigate(context, uri, bundle, null, HashHelper.routeOf(uri, "parse(uri)"));
                return;
            }
            default: {
                Context context = view.getContext();
                k.d("getContext(...)", context);
                Bundle bundle = new Bundle();
                Router config = Router.INSTANCE;
                // showRestore travels in the URI query rather than in the bundle.
                Uri uri = Uri.parse("user/vouchers?showRestore=0");
                Router.navigate(context, uri, bundle, null, HashHelper.routeOf(uri, "parse(uri)"));
                return;
            }
        }
    }
}
