/*
 * Sets a CommentReplySubView's like state from a Boolean value, keyed by tag id
 * tag_state_reply_like, which ReplyLikeBinder also uses.
 */
package com.view.binding;

import android.view.View;

import com.Ua.k;
import com.milanix.novel.video.R;
import com.milanix.novel.video.ui.review.CommentReplySubView;
import com.zenlavia.TaggedViewBinder;

public final class CommentReplyLikeBinder extends TaggedViewBinder {
    @Override // com.zenlavia.TaggedViewBinder
    public final void applyValue(View view, Object value) {
        CommentReplySubView subView = (CommentReplySubView) view;
        // A null value fails unboxing with NullPointerException before setHasLike runs.
        boolean hasLike = (Boolean) value;
        k.e("view", subView);
        subView.setHasLike(hasLike);
    }

    public CommentReplyLikeBinder() {
        super(R.id.tag_state_reply_like);
    }
}
