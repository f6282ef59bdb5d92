/*
 * Lazy initializers for VideoLineDialog. Kind 0 binds the dialog's content view, and any other
 * kind builds the list adapter for VideoPlayLineItem rows.
 */
package com.movie.detail.callbacks;

import android.view.View;

import com.multitype.MultiTypeAdapter;
import com.milanix.novel.video.R;
import com.milanix.novel.video.data.VideoPlayLineItem;
import com.databinding.DialogVideoLineBinding;
import com.itemtype.ItemType;

public final class BindingFactory implements com.Ta.a {
    public final int kind;
    public final VideoLineDialog host;

    public BindingFactory(VideoLineDialog videoLineDialog, int kind) {
        this.kind = kind;
        this.host = videoLineDialog;
    }

    @Override // com.Ta.a
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // contentView must already be set, so this value may be requested only after the
                // dialog's setContentView call.
                View view = this.host.contentView;
                com.Ua.k.b(view);
                return DialogVideoLineBinding.bind(view);
            default:
                // Rows use item_video_line_dialog. Clicks go to ItemBindingAction with kind 5, and
                // 4 is the variable id that ItemHolderBinder sets to each item.
                return new MultiTypeAdapter(new ItemType(VideoPlayLineItem.class, R.layout.item_video_line_dialog, new ItemHolderBinder(new ItemBindingAction(this.host, 5), 4)));
        }
    }
}
