/*
 * Click callback for a movie reply row that holds the row view and a Context. Kind 0 opens the
 * detail page of the reply's comment, and any other kind offers to delete the reply. Both read the
 * reply bound in the row's replyHolder at click time, so a rebound row acts on its new reply.
 */
package com.milanix.novel.listener;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.Ea.H;
import com.milanix.novel.video.R;
import com.milanix.novel.video.data.MovieCommentReply;
import com.milanix.novel.video.ui.comment.CommentReplySubView;
import com.sybelix.HashHelper;
import com.zenlavia.Logger;
import com.fendarel.Router;
import com.outline.BuilderAppendHelper;
import com.click.ViewClickUtils;

public final class ReplyClickHandler implements com.Ta.b {

    public final int kind;
    public final CommentReplySubView view;
    /**
     * Used for navigation and for the dialog; it is passed in separately rather than taken from
     * the view.
     */
    public final Context context;

    public ReplyClickHandler(CommentReplySubView view, Context context, int kind) {
        this.kind = kind;
        this.view = view;
        this.context = context;
    }

    @Override
    public final Object invoke(Object arg) {
        kotlin.Unit unit = H.a;
        Context context = this.context;
        CommentReplySubView commentReplySubView = this.view;
        int kind = this.kind;
        View clicked = (View) arg;
        switch (kind) {
            case 0: {
                int initMarker = CommentReplySubView.STATIC_INIT;
                com.Ua.k.e("it", clicked);
                MovieCommentReply movieCommentReply = commentReplySubView.replyHolder.reply;
                // Navigation is skipped when no reply is bound, the reply is deleted, or
                // getNoReplyState is true. The route carries the parent comment id and the reply
                // id as query parameters.
                if (movieCommentReply != null && !movieCommentReply.isDeleted() && !movieCommentReply.getNoReplyState()) {
                    String route = BuilderAppendHelper.concat("movie/comment/detail?commentId=", movieCommentReply.getCommentId(), "&replyId=", movieCommentReply.getId());
                    Bundle bundle = new Bundle();
                    Uri parse = Uri.parse(route);
                    Router.navigate(context, parse, bundle, null, HashHelper.hashOf(parse, "parse(uri)"));
                }
                return unit;
            }
            default: {
                int initMarker = CommentReplySubView.STATIC_INIT;
                com.Ua.k.e("it", clicked);
                MovieCommentReply movieCommentReply = commentReplySubView.replyHolder.reply;
                // Deletion is offered only when getCanDeleteX is true. The confirm button runs
                // ReplyActionListener kind 1, whose casts match this row's CommentReplySubView and
                // MovieCommentReply.
                if (movieCommentReply != null && movieCommentReply.getCanDeleteX()) {
                    androidx.appcompat.app.AlertDialog.Builder dialog = ViewClickUtils.confirmDialog(context, Logger.getString(R.string.book_dialog_delete_reply));
                    dialog.setPositiveButton("确定", new ReplyActionListener(commentReplySubView, movieCommentReply, 1));
                    dialog.setNegativeButton("取消", new NoOpClickListener(1));
                    dialog.show();
                }
                return unit;
            }
        }
    }
}
