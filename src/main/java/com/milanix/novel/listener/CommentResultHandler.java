/*
 * Sends the result of a comment action back to a CommentItemView, using the selector fixed at
 * construction. Selector 0 passes the result to the delete handler, and any other value goes to
 * the like handler, each with the stored comment id.
 */
package com.milanix.novel.listener;

import com.Ea.H;
import com.milanix.novel.video.ui.article.CommentItemView;
import com.c.data.XuSimpleNullResult;

public final class CommentResultHandler implements com.Ta.b {
    /**
     * 0 picks the delete branch in invoke; every other value picks the like branch.
     */
    public final int selector;
    public final CommentItemView view;
    public final String commentId;

    public CommentResultHandler(CommentItemView view, String commentId, int selector) {
        this.selector = selector;
        this.view = view;
        this.commentId = commentId;
    }

    @Override
    public final Object invoke(Object value) {
        switch (selector) {
            case 0: {
                String commentId = this.commentId;
                // The cast throws ClassCastException if invoke gets anything other than a
                // XuSimpleNullResult.
                XuSimpleNullResult result = (XuSimpleNullResult) value;
                CommentItemView.onDeleteResult(view, commentId, result);
                return H.a;
            }
            default: {
                String commentId = this.commentId;
                XuSimpleNullResult result = (XuSimpleNullResult) value;
                CommentItemView.onLikeResult(view, commentId, result);
                return H.a;
            }
        }
    }
}
