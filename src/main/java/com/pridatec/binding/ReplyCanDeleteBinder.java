/*
 * Passes tag_state_reply_can_delete to its parent and applies each value to
 * ReplyView.setCanDelete. A view of another type, a non-Boolean value or a null value throws.
 */
package com.pridatec.binding;

import android.view.View;

import com.milanix.novel.comic.R;
import com.milanix.novel.video.ui.article.ReplyView;
import com.zenlavia.TaggedViewBinder;

public final class ReplyCanDeleteBinder extends TaggedViewBinder {
    public ReplyCanDeleteBinder() {
        super(R.id.tag_state_reply_can_delete);
    }

    @Override
    public final void applyValue(View view, Object obj) {
        ((ReplyView) view).setCanDelete(((Boolean) obj).booleanValue());
    }
}
