/*
 * Dialog listing video lines. The constructor sets the layout, wires the confirm button and
 * prepares the list. setItems then fills the list, scrolls to the selected line when the list is
 * long and shows the dialog. Binding and adapter come from lazy BindingFactory initializers
 * created on first use.
 */
package com.movie.detail.callbacks;

import android.content.Context;
import android.content.res.Resources;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.action.ClickAction;
import com.multitype.MultiTypeAdapter;
import com.adapterext.AdapterExt;
import com.milanix.novel.video.R;
import com.milanix.novel.video.data.VideoPlayLineItem;
import com.click.ClickExt;
import com.databinding.DialogVideoLineBinding;
import com.decoration.SpaceItemDecoration;
import com.dimen.DimenUtils;

import java.util.Iterator;
import java.util.List;

public final class VideoLineDialog extends BaseDialog {

    public final com.Ta.b listener;

    public final kotlin.Lazy binding$delegate;

    public final kotlin.Lazy adapter$delegate;

    public VideoLineDialog(FragmentActivity fragmentActivity, com.Ta.b listener) {
        super(fragmentActivity);
        this.listener = listener;
        this.binding$delegate = kotlin.LazyKt.lazy(new BindingFactory(this, 0));
        this.adapter$delegate = kotlin.LazyKt.lazy(new BindingFactory(this, 1));
        // Must come before the binding is read below, because the binding initializer binds the
        // content view set here.
        setContentView(R.layout.dialog_video_line);
        DialogVideoLineBinding binding = (DialogVideoLineBinding) this.binding$delegate.getValue();
        // The positive button gets a 1000 ms throttle around a ClickAction of kind 3.
        ClickExt.setThrottleClick(binding.positive, 1000L, new ClickAction(this, 3));
        RecyclerView recyclerView = binding.recycler;
        recyclerView.setItemAnimator(null);
        Context context = getContext();
        com.Ua.k.d("getContext(...)", context);
        Resources resources = context.getResources();
        com.Ua.k.d("resources", resources);
        // 12 dp converted to pixels and truncated, for example 33 at a density of 2.75, and used
        // for both spacing arguments.
        int spacing = (int) DimenUtils.dp(resources, 12);
        recyclerView.addItemDecoration(new SpaceItemDecoration(spacing, spacing));
        recyclerView.setAdapter(getAdapter());
    }

    public final MultiTypeAdapter getAdapter() {
        return (MultiTypeAdapter) this.adapter$delegate.getValue();
    }

    public final void setItems(List list) {
        com.Ua.k.e("data", list);
        AdapterExt.submitList(getAdapter(), list);
        // Lists of four or fewer items are submitted and shown without any scroll.
        if (list.size() > 4) {
            // Scroll to the currently selected line when the list is long.
            Iterator iterator = list.iterator();
            Object found;
            do {
                if (!iterator.hasNext()) {
                    found = null;
                    break;
                }
                found = iterator.next();
            } while (!((VideoPlayLineItem) found).getSelected());
            VideoPlayLineItem videoPlayLineItem = (VideoPlayLineItem) found;
            if (videoPlayLineItem != null) {
                // Example: six items with the selected one at index 3 post a PositionRunnable with
                // 3, which runs after this method returns.
                int index = list.indexOf(videoPlayLineItem);
                ((DialogVideoLineBinding) this.binding$delegate.getValue()).recycler.post(new PositionRunnable(index, 4, this));
            }
        }
        show();
    }
}
