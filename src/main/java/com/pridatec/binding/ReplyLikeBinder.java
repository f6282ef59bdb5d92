/*
 * Passes tag_state_reply_like to its parent and applies each value to ReplyView.setHasLike. A view
 * of another type, a non-Boolean value or a null value throws.
 */
package com.pridatec.binding;

import android.view.View;

import com.milanix.novel.comic.R;
import com.milanix.novel.video.ui.article.ReplyView;
import com.zenlavia.TaggedViewBinder;

public final class ReplyLikeBinder extends TaggedViewBinder {
    public ReplyLikeBinder() {
        super(R.id.tag_state_reply_like);
    }

    @Override
    public final void applyValue(View view, Object obj) {
        ((ReplyView) view).setHasLike(((Boolean) obj).booleanValue());
    }
}
