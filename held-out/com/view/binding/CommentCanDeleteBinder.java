/*
 * Sets a CommentItemView's can-delete state from a Boolean value, keyed by the tag id
 * tag_state_comment_can_delete.
 */
package com.view.binding;

import android.view.View;

import com.Ua.k;
import com.milanix.novel.video.R;
import com.milanix.novel.video.ui.review.CommentItemView;
import com.zenlavia.TaggedViewBinder;

public final class CommentCanDeleteBinder extends TaggedViewBinder {
    @Override // com.zenlavia.TaggedViewBinder
    public final void applyValue(View view, Object value) {
        CommentItemView itemView = (CommentItemView) view;
        // A null value fails unboxing with NullPointerException, and a view of any other type
        // fails the cast above.
        boolean canDelete = (Boolean) value;
        k.e("view", itemView);
        itemView.setCanDelete(canDelete);
    }

    public CommentCanDeleteBinder() {
        super(R.id.tag_state_comment_can_delete);
    }
}
