/*
 * Uses tag_state_reply_like, the same id as ReplyLikeBinder, and applies each Boolean value to
 * CommentReplySubView.setHasLike. A view of another type or a null value throws.
 */
package com.pridatec.binding;

import android.view.View;

import com.milanix.novel.comic.R;
import com.milanix.novel.video.ui.article.CommentReplySubView;
import com.zenlavia.TaggedViewBinder;

public final class SubReplyLikeBinder extends TaggedViewBinder {
    public SubReplyLikeBinder() {
        super(R.id.tag_state_reply_like);
    }

    @Override
    public final void applyValue(View view, Object obj) {
        ((CommentReplySubView) view).setHasLike(((Boolean) obj).booleanValue());
    }
}
