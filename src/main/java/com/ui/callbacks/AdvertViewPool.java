/*
 * LRU cache of AdvertContentView instances keyed by a Number, plus a small pool of hidden views
 * for reuse. On a cache miss, create takes a pooled view back or builds a new one and attaches it
 * to ScrollBodyView. When an entry leaves the cache, entryRemoved hides its view and either pools
 * it or detaches it from ScrollBodyView. Views therefore move between cached, pooled and detached
 * states without being rebuilt while the pool has room.
 */
package com.ui.callbacks;

import android.content.Context;
import android.view.View;

import com.milanix.novel.book.ui.reader.view.AdvertContentView;
import com.milanix.novel.book.ui.reader.view.ScrollBodyView;

import java.util.ArrayList;

public final class AdvertViewPool extends android.util.LruCache {

    public final ScrollBodyView scrollBodyView;

    // Hidden views kept for reuse, at most two
    public final ArrayList recycledViews = new ArrayList();

    public AdvertViewPool(ScrollBodyView scrollBodyView) {
        // Capacity of 5 in LruCache size units, counted over the cached views only; pooled views
        // are extra.
        super(5);
        this.scrollBodyView = scrollBodyView;
    }

    @Override
    protected final Object create(Object key) {
        ((Number) key).longValue();
        ArrayList arrayList = this.recycledViews;
        if (!arrayList.isEmpty()) {
            View view = (AdvertContentView) arrayList.remove(0);
            // A pooled view is already a child of ScrollBodyView and was hidden on removal, so
            // making it visible is enough to reuse it.
            view.setVisibility(0);
            return view;
        }
        ScrollBodyView scrollBodyView = this.scrollBodyView;
        Context context = scrollBodyView.getContext();
        com.Ua.k.d("getContext(...)", context);
        AdvertContentView advertContentView = new AdvertContentView(context, null);
        // Attached at full width and natural height; only new views are added here, never pooled
        // ones.
        scrollBodyView.addView(advertContentView, -1, -2);
        return advertContentView;
    }

    @Override
    protected final void entryRemoved(boolean evicted, Object key, Object oldValue, Object newValue) {
        ((Number) key).longValue();
        View view = (AdvertContentView) oldValue;
        AdvertContentView advertContentView = (AdvertContentView) newValue;
        com.Ua.k.e("oldValue", view);
        // The view is hidden first so it leaves the display whether it ends up pooled or detached.
        view.setVisibility(8);
        ArrayList arrayList = this.recycledViews;
        ScrollBodyView scrollBodyView = this.scrollBodyView;
        // The pool holds two views at most. With two already pooled, a third removed view is
        // detached from ScrollBodyView and left for garbage collection.
        if (arrayList.size() >= 2) {
            scrollBodyView.removeView(view);
            return;
        }
        arrayList.add(view);
    }
}
