/*
 * Handles three roles for a movie CommentReplySubView, chosen by kind. Kind 0 is the like click,
 * and kind 1 is the failure handler that the like request installs. Any other kind is a failure
 * handler with the same body, which ReplyActionListener kind 1 installs for reply deletion. The
 * click path sends likeReply for the bound reply, passes success to ReplyResultHandler kind 0, and
 * passes failure back into this class as kind 1.
 */
package com.milanix.novel.listener;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.Ea.H;
import com.apicall.ApiCall;
import com.milanix.novel.video.data.MovieCommentReply;
import com.milanix.novel.video.ui.comment.CommentReplySubView;
import com.context.ContextUnwrapper;
import com.net.support.ErrorMessages;
import com.c.data.XuSimpleNullResult;
import com.c.ui.arch.XuArchActivity;
import com.request.RequestUtils;
import com.service.ServiceLocator;
import com.toast.ToastHelper;
import com.ixsavo.api.MovieCommentApi;

public final class ReplyLikeHandler implements com.Ta.b {

    /**
     * Also fixes the argument type: a View for kind 0 and a Throwable for every other kind, so a
     * mismatched kind throws ClassCastException on the cast.
     */
    public final int kind;
    public final CommentReplySubView view;

    public ReplyLikeHandler(CommentReplySubView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final Object invoke(Object arg) {
        kotlin.Unit unit = H.a;
        CommentReplySubView commentReplySubView = this.view;
        switch (this.kind) {
            case 0: {
                View clicked = (View) arg;
                int initMarker = CommentReplySubView.STATIC_INIT;
                com.Ua.k.e("it", clicked);
                MovieCommentReply movieCommentReply = commentReplySubView.replyHolder.reply;
                // Nothing is sent when no reply is bound, getCanLikeX is false, or the id is null.
                // This method makes no local change before the server answers.
                if (movieCommentReply != null && movieCommentReply.getCanLikeX()) {
                    String id = movieCommentReply.getId();
                    if (id != null) {
                        ApiCall<XuSimpleNullResult<Boolean>> call = ((MovieCommentApi) ServiceLocator.get(MovieCommentApi.class)).likeReply(id);
                        Context context = commentReplySubView.getContext();
                        com.Ua.k.d("getContext(...)", context);
                        AppCompatActivity activity = ContextUnwrapper.findActivity(context);
                        com.Ua.k.b(activity);
                        RequestUtils.subscribe(call, activity, new ReplyResultHandler(commentReplySubView, id, 0)).onError = new ReplyLikeHandler(commentReplySubView, 1);
                    }
                }
                return unit;
            }
            case 1: {
                Throwable error = (Throwable) arg;
                int initMarker = CommentReplySubView.STATIC_INIT;
                com.Ua.k.e("it", error);
                // ErrorMessages.messageOf may return null; then no toast is shown, but loading is
                // still ended below.
                String message = ErrorMessages.messageOf(error);
                if (message != null) {
                    ToastHelper.showToast(commentReplySubView, message);
                }
                // The host is looked up again here. The instanceof test is false for a null or
                // non-XuArchActivity host, so finishLoading(null) runs only on an XuArchActivity.
                Context context = commentReplySubView.getContext();
                com.Ua.k.d("getContext(...)", context);
                AppCompatActivity activity = ContextUnwrapper.findActivity(context);
                if (activity instanceof XuArchActivity) {
                    XuArchActivity archActivity = (XuArchActivity) activity;
                    int archInitMarker = XuArchActivity.STATIC_INIT;
                    archActivity.finishLoading(null);
                }
                return unit;
            }
            // Same steps as kind 1; ReplyActionListener reaches this branch by passing kind 2.
            default: {
                Throwable error = (Throwable) arg;
                int initMarker = CommentReplySubView.STATIC_INIT;
                com.Ua.k.e("it", error);
                String message = ErrorMessages.messageOf(error);
                if (message != null) {
                    ToastHelper.showToast(commentReplySubView, message);
                }
                Context context = commentReplySubView.getContext();
                com.Ua.k.d("getContext(...)", context);
                AppCompatActivity activity = ContextUnwrapper.findActivity(context);
                if (activity instanceof XuArchActivity) {
                    XuArchActivity archActivity = (XuArchActivity) activity;
                    int archInitMarker = XuArchActivity.STATIC_INIT;
                    archActivity.finishLoading(null);
                }
                return unit;
            }
        }
    }
}
