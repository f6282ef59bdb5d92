/*
 * Sets a ReplyView's like state from a Boolean value, under the same tag id, tag_state_reply_like,
 * as CommentReplyLikeBinder.
 */
package com.view.binding;

import android.view.View;

import com.Ua.k;
import com.milanix.novel.video.R;
import com.milanix.novel.video.ui.review.ReplyView;
import com.zenlavia.TaggedViewBinder;

public final class ReplyLikeBinder extends TaggedViewBinder {
    @Override // com.zenlavia.TaggedViewBinder
    public final void applyValue(View view, Object value) {
        // Any view that is not a ReplyView throws ClassCastException here.
        ReplyView replyView = (ReplyView) view;
        boolean hasLike = (Boolean) value;
        k.e("view", replyView);
        replyView.setHasLike(hasLike);
    }

    public ReplyLikeBinder() {
        super(R.id.tag_state_reply_like);
    }
}
