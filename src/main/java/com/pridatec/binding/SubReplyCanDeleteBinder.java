/*
 * Uses tag_state_reply_can_delete, the same id as ReplyCanDeleteBinder, and applies each Boolean
 * value to CommentReplySubView.setCanDelete. A view of another type or a null value throws.
 */
package com.pridatec.binding;

import android.view.View;

import com.milanix.novel.comic.R;
import com.milanix.novel.video.ui.article.CommentReplySubView;
import com.zenlavia.TaggedViewBinder;

public final class SubReplyCanDeleteBinder extends TaggedViewBinder {
    public SubReplyCanDeleteBinder() {
        super(R.id.tag_state_reply_can_delete);
    }

    @Override
    public final void applyValue(View view, Object obj) {
        ((CommentReplySubView) view).setCanDelete(((Boolean) obj).booleanValue());
    }
}
