/*
 * Passes tag_state_comment_can_delete to its parent and applies each value to
 * CommentItemView.setCanDelete. A view of another type, a non-Boolean value or a null value
 * throws.
 */
package com.pridatec.binding;

import android.view.View;

import com.milanix.novel.comic.R;
import com.milanix.novel.video.ui.article.CommentItemView;
import com.zenlavia.TaggedViewBinder;

public final class CommentCanDeleteBinder extends TaggedViewBinder {
    public CommentCanDeleteBinder() {
        super(R.id.tag_state_comment_can_delete);
    }

    @Override
    public final void applyValue(View view, Object obj) {
        ((CommentItemView) view).setCanDelete(((Boolean) obj).booleanValue());
    }
}
