package com.milanix.novel.listener;

import android.view.View;

import com.Ea.H;
import com.c.data.XuSimpleNullResult;
import com.milanix.novel.video.ui.article.CommentReplySubView;
import com.milanix.novel.video.ui.article.ReplyView;

/**
 * Routes the server's answer for the reply id fixed at construction back to the reply's row (a CommentReplySubView
 * under a comment, or a ReplyView of a comment's detail). Kind 0 is a like, any other kind a delete.
 */
public final class ReplyResultHandler implements com.Ta.b {

    public final int kind;
    public final View view;
    public final String replyId;

    public ReplyResultHandler(View view, String replyId, int kind) {
        this.kind = kind;
        this.view = view;
        this.replyId = replyId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object invoke(Object value) {
        XuSimpleNullResult<Boolean> result = (XuSimpleNullResult<Boolean>) value;
        if (view instanceof CommentReplySubView) {
            CommentReplySubView row = (CommentReplySubView) view;
            if (kind == 0) {
                row.onLikeResult(replyId, result);
            } else {
                row.onDeleteResult(replyId, result);
            }
        } else {
            ReplyView row = (ReplyView) view;
            if (kind == 0) {
                row.onLikeResult(replyId, result);
            } else {
                row.onDeleteResult(replyId, result);
            }
        }
        return H.a;
    }
}
