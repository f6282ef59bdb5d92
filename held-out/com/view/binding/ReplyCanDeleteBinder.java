/*
 * Sets a ReplyView's can-delete state from a Boolean value, under the same tag id,
 * tag_state_reply_can_delete, as CommentReplyCanDeleteBinder.
 */
package com.view.binding;

import android.view.View;

import com.Ua.k;
import com.milanix.novel.video.R;
import com.milanix.novel.video.ui.review.ReplyView;
import com.zenlavia.TaggedViewBinder;

public final class ReplyCanDeleteBinder extends TaggedViewBinder {
    @Override // com.zenlavia.TaggedViewBinder
    public final void applyValue(View view, Object value) {
        // Any view that is not a ReplyView throws ClassCastException here.
        ReplyView replyView = (ReplyView) view;
        boolean canDelete = (Boolean) value;
        k.e("view", replyView);
        replyView.setCanDelete(canDelete);
    }

    public ReplyCanDeleteBinder() {
        super(R.id.tag_state_reply_can_delete);
    }
}
