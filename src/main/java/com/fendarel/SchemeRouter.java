/*
 * Decides whether a route request's URI may be opened, opens it through Router, and returns
 * whether it was handled. The mode chooses between opening web links directly, forwarding them to
 * the "web" route with a "url" argument, and filtering by scheme alone. In every mode an empty
 * domains set lifts the host or scheme restriction.
 */
package com.fendarel;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import kotlin.collections.SetsKt;
import com.collections.IterableLookup;
import com.collections.NoneSet;
import com.navigation.RouteHandler;
import com.navigation.RouteRequest;
import com.navigation.Router;
import kotlin.text.StringsKt;

import java.util.Set;

/**
 * Mode 0 opens http(s) links of the given hosts, plain or wrapped in "browser://"
 * links, directly, mode 1 opens them, plain or wrapped in "web://" links, through
 * the "web" route, and mode 2 opens any link whose
 * scheme is in the set (or any link when the set is empty).
 */
public final class SchemeRouter implements RouteHandler {
    public final int mode;
    /**
     * Holds hosts for modes 0 and 1 but schemes for mode 2.
     */
    public final Set domains;

    public SchemeRouter(NoneSet set, int mode) {
        this.mode = mode;
        this.domains = set;
    }

    @Override
    public final boolean handle(RouteRequest routeRequest) {
        boolean handled = false;
        Set domains = this.domains;
        switch (mode) {
            case 0: {
                Set webSchemes = SetsKt.setOf(new String[]{"http", "https"});
                Uri uri = routeRequest.uri;
                boolean isWebLink = IterableLookup.contains(uri.getScheme(), webSchemes);
                Context context = routeRequest.context;
                if (isWebLink) {
                    // An http(s) link with an unlisted host is not opened here. It falls through
                    // to the browser check below, which fails for it, so false is returned.
                    if (domains.isEmpty() || IterableLookup.contains(uri.getHost(), domains)) {
                        return Router.open(context, uri);
                    }
                }
                if ("browser".equals(uri.getScheme())) {
                    String target = StringsKt.removePrefix(uri.toString(), "browser" + "://");
                    Uri targetUri = Uri.parse(target);
                    if (isAllowedWebLink(targetUri, webSchemes, domains)) {
                        handled = Router.open(context, targetUri);
                    }
                }
                return handled;
            }
            case 1: {
                Set webSchemes = SetsKt.setOf(new String[]{"http", "https"});
                Uri uri = routeRequest.uri;
                boolean isWebLink = IterableLookup.contains(uri.getScheme(), webSchemes);
                Context context = routeRequest.context;
                if (isWebLink) {
                    if (domains.isEmpty() || IterableLookup.contains(uri.getHost(), domains)) {
                        Bundle args = new Bundle();
                        args.putString("url", uri.toString());
                        // The whole original URI string becomes the "url" argument of the "web"
                        // route instead of being opened itself.
                        return Router.openWithArgs(context, Uri.parse("web"), args);
                    }
                }
                if ("web".equals(uri.getScheme())) {
                    String target = StringsKt.removePrefix(uri.toString(), "web" + "://");
                    if (isAllowedWebLink(Uri.parse(target), webSchemes, domains)) {
                        Bundle args = new Bundle();
                        args.putString("url", target);
                        handled = Router.openWithArgs(context, Uri.parse("web"), args);
                    }
                }
                return handled;
            }
            default: {
                Uri uri = routeRequest.uri;
                if (domains.isEmpty() || IterableLookup.contains(uri.getScheme(), domains)) {
                    handled = Router.open(routeRequest.context, uri);
                }
                return handled;
            }
        }
    }

    public SchemeRouter() {
        this.mode = 2;
        this.domains = NoneSet.INSTANCE;
    }

    /**
     * This is the same scheme and host test that modes 0 and 1 apply to plain links, reused on the
     * URI left after the wrapper prefix is stripped.
     */
    private static boolean isAllowedWebLink(Uri uri, Set webSchemes, Set domains) {
        return IterableLookup.contains(uri.getScheme(), webSchemes)
                && (domains.isEmpty() || IterableLookup.contains(uri.getHost(), domains));
    }
}
