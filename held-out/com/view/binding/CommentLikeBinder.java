/*
 * Sets a CommentItemView's like state from a Boolean value, keyed by the tag id
 * tag_state_comment_like.
 */
package com.view.binding;

import android.view.View;

import com.Ua.k;
import com.milanix.novel.video.R;
import com.milanix.novel.video.ui.review.CommentItemView;
import com.zenlavia.TaggedViewBinder;

public final class CommentLikeBinder extends TaggedViewBinder {
    @Override // com.zenlavia.TaggedViewBinder
    public final void applyValue(View view, Object value) {
        CommentItemView itemView = (CommentItemView) view;
        // A null value fails unboxing with NullPointerException, and a view of any other type
        // fails the cast above.
        boolean hasLike = (Boolean) value;
        k.e("view", itemView);
        itemView.setHasLike(hasLike);
    }

    public CommentLikeBinder() {
        super(R.id.tag_state_comment_like);
    }
}
