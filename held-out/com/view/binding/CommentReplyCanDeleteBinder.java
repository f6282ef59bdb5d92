/*
 * Sets a CommentReplySubView's can-delete state from a Boolean value, keyed by tag id
 * tag_state_reply_can_delete, which ReplyCanDeleteBinder also uses.
 */
package com.view.binding;

import android.view.View;

import com.Ua.k;
import com.milanix.novel.video.R;
import com.milanix.novel.video.ui.review.CommentReplySubView;
import com.zenlavia.TaggedViewBinder;

public final class CommentReplyCanDeleteBinder extends TaggedViewBinder {
    @Override // com.zenlavia.TaggedViewBinder
    public final void applyValue(View view, Object value) {
        CommentReplySubView subView = (CommentReplySubView) view;
        // A null value fails unboxing with NullPointerException before setCanDelete runs.
        boolean canDelete = (Boolean) value;
        k.e("view", subView);
        subView.setCanDelete(canDelete);
    }

    public CommentReplyCanDeleteBinder() {
        super(R.id.tag_state_reply_can_delete);
    }
}
