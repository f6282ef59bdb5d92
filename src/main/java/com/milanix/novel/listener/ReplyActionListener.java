/*
 * Sends a delete request when a confirmation dialog button fires, taking the API, the row view
 * class and the target type from kind. Kinds come in groups of three per content area: 0-2
 * MovieCommentApi, 3-5 VideoCommentApi, 6-8 CommentApi, 9-11 ComicCommentApi, and 12, 13 and every
 * other value ArticleApi. Within a group, the first kind deletes a top-level comment from its
 * CommentItemView, and the next two delete a reply from a CommentReplySubView or a ReplyView.
 * Every branch gets the API from ServiceLocator, finds the hosting activity from the row, and
 * subscribes with a success handler and a failure handler. onClick itself changes no view.
 */
package com.milanix.novel.listener;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.apicall.ApiCall;
import com.milanix.novel.book.data.CommentReply;
import com.milanix.novel.video.data.ArticleCommentReply;
import com.milanix.novel.video.data.MovieCommentReply;
import com.milanix.novel.video.data.VideoCommentReply;
import com.milanix.novel.video.ui.comment.CommentItemView;
import com.milanix.novel.video.ui.comment.CommentReplySubView;
import com.milanix.novel.video.ui.comment.ReplyView;
import com.milanix.novel.network.CommentApi;
import com.comicapi.ComicCommentApi;
import com.context.ContextUnwrapper;
import com.c.data.XuSimpleNullResult;
import com.request.RequestUtils;
import com.service.ServiceLocator;
import com.ixsavo.api.ArticleApi;
import com.ixsavo.api.MovieCommentApi;
import com.ixsavo.api.VideoCommentApi;

public final class ReplyActionListener implements DialogInterface.OnClickListener {

    /**
     * Selects the branch, so it must agree with the runtime classes of view and target: each
     * branch casts both, and a mismatch throws ClassCastException.
     */
    public final int kind;
    /**
     * Typed as LinearLayoutCompat so one field can hold any of the fifteen distinct row classes
     * the branches cast it to.
     */
    public final LinearLayoutCompat view;
    /**
     * A String comment id for kinds 0, 3, 6, 9 and 12; for every other kind, the reply object
     * whose getId supplies the id to delete.
     */
    public final Object target;

    /**
     * Arguments are view, target, kind. ReplyClickHandler passes a CommentReplySubView, a
     * MovieCommentReply and 1, which selects the movie reply-sub-view branch.
     */
    public ReplyActionListener(LinearLayoutCompat view, Object target, int kind) {
        this.kind = kind;
        this.view = view;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        LinearLayoutCompat view = this.view;
        Object target = this.target;
        // Each branch returns right after starting its request, so a click runs exactly one
        // branch.
        switch (this.kind) {
            // Item kinds cast target to String and pass it as the comment id; the same id is also
            // handed to CommentResultHandler along with the view.
            case 0: {
                int initMarker = CommentItemView.STATIC_INIT;
                CommentItemView itemView = (CommentItemView) view;
                String commentId = (String) target;
                ApiCall<XuSimpleNullResult<Boolean>> call = ((MovieCommentApi) ServiceLocator.get(MovieCommentApi.class)).deleteComment(commentId);
                // The activity is found from the row's own context, so the request is bound to the
                // screen that shows the row rather than to the dialog argument.
                Context context = itemView.getContext();
                com.Ua.k.d("getContext(...)", context);
                AppCompatActivity activity = ContextUnwrapper.findActivity(context);
                com.Ua.k.b(activity);
                // The request is tied to the activity hosting the view. Success goes to
                // CommentResultHandler (0: a delete) and failure to CommentItemCallback, as in
                // every group; replies go to ReplyResultHandler (1: a delete).
                RequestUtils.subscribe(call, activity, new CommentResultHandler(itemView, commentId, 0)).onError = new CommentItemCallback(itemView, 4);
                return;
            }
            // Reply kinds read the id before casting the view. A reply with a null id ends the
            // click with no request and no message, while the dialog still closes, as standard
            // AlertDialog buttons do.
            case 1: {
                String id = ((MovieCommentReply) target).getId();
                int initMarker = CommentReplySubView.STATIC_INIT;
                CommentReplySubView replySubView = (CommentReplySubView) view;
                // The null test guards only the request; both casts have already run, so a wrong
                // view class throws even when the id is null.
                if (id != null) {
                    ApiCall<XuSimpleNullResult<Boolean>> call = ((MovieCommentApi) ServiceLocator.get(MovieCommentApi.class)).deleteReply(id);
                    Context context = replySubView.getContext();
                    com.Ua.k.d("getContext(...)", context);
                    AppCompatActivity activity = ContextUnwrapper.findActivity(context);
                    com.Ua.k.b(activity);
                    // Here the failure path is ReplyLikeHandler kind 2. It shows the ErrorMessages
                    // text as a toast on the sub-view and calls finishLoading(null) when the host
                    // is an XuArchActivity.
                    RequestUtils.subscribe(call, activity, new ReplyResultHandler(replySubView, id, 1)).onError = new ReplyLikeHandler(replySubView, 2);
                }
                return;
            }
            // Same steps as kind 1, but for the full ReplyView row, and a failure here goes to
            // CommentItemCallback kind 4.
            case 2: {
                String id = ((MovieCommentReply) target).getId();
                int initMarker = ReplyView.STATIC_INIT;
                ReplyView replyView = (ReplyView) view;
                if (id != null) {
                    ApiCall<XuSimpleNullResult<Boolean>> call = ((MovieCommentApi) ServiceLocator.get(MovieCommentApi.class)).deleteReply(id);
                    Context context = replyView.getContext();
                    com.Ua.k.d("getContext(...)", context);
                    AppCompatActivity activity = ContextUnwrapper.findActivity(context);
                    com.Ua.k.b(activity);
                    RequestUtils.subscribe(call, activity, new ReplyResultHandler(replyView, id, 1)).onError = new CommentItemCallback(replyView, 4);
                }
                return;
            }
            // Video review group: kinds 3, 4 and 5 mirror kinds 0, 1 and 2 with the review row
            // classes.
            case 3: {
                int initMarker = com.milanix.novel.video.ui.review.CommentItemView.STATIC_INIT;
                com.milanix.novel.video.ui.review.CommentItemView itemView = (com.milanix.novel.video.ui.review.CommentItemView) view;
                String commentId = (String) target;
                // Same flow as kind 0, but against VideoCommentApi.
                ApiCall<XuSimpleNullResult<Boolean>> call = ((VideoCommentApi) ServiceLocator.get(VideoCommentApi.class)).deleteComment(commentId);
                Context context = itemView.getContext();
                com.Ua.k.d("getContext(...)", context);
                AppCompatActivity activity = ContextUnwrapper.findActivity(context);
                com.Ua.k.b(activity);
                RequestUtils.subscribe(call, activity, new CommentResultHandler(itemView, commentId, 0)).onError = new CommentItemCallback(itemView, 4);
                return;
            }
            case 4: {
                String id = ((VideoCommentReply) target).getId();
                int initMarker = com.milanix.novel.video.ui.review.CommentReplySubView.STATIC_INIT;
                com.milanix.novel.video.ui.review.CommentReplySubView replySubView = (com.milanix.novel.video.ui.review.CommentReplySubView) view;
                // Review reply deletion: VideoCommentReply supplies the id that
                // VideoCommentApi.deleteReply receives.
                if (id != null) {
                    ApiCall<XuSimpleNullResult<Boolean>> call = ((VideoCommentApi) ServiceLocator.get(VideoCommentApi.class)).deleteReply(id);
                    Context context = replySubView.getContext();
                    com.Ua.k.d("getContext(...)", context);
                    AppCompatActivity activity = ContextUnwrapper.findActivity(context);
                    com.Ua.k.b(activity);
                    RequestUtils.subscribe(call, activity, new ReplyResultHandler(replySubView, id, 1)).onError = new CommentItemCallback(replySubView, 4);
                }
                return;
            }
            case 5: {
                String id = ((VideoCommentReply) target).getId();
                int initMarker = com.milanix.novel.video.ui.review.ReplyView.STATIC_INIT;
                com.milanix.novel.video.ui.review.ReplyView replyView = (com.milanix.novel.video.ui.review.ReplyView) view;
                if (id != null) {
                    ApiCall<XuSimpleNullResult<Boolean>> call = ((VideoCommentApi) ServiceLocator.get(VideoCommentApi.class)).deleteReply(id);
                    Context context = replyView.getContext();
                    com.Ua.k.d("getContext(...)", context);
                    AppCompatActivity activity = ContextUnwrapper.findActivity(context);
                    com.Ua.k.b(activity);
                    RequestUtils.subscribe(call, activity, new ReplyResultHandler(replyView, id, 1)).onError = new CommentItemCallback(replyView, 4);
                }
                return;
            }
            // Book group: CommentApi from the app's network package, with the book row classes;
            // kind 6 still takes a String id.
            case 6: {
                int initMarker = com.milanix.novel.book.ui.comment.CommentItemView.STATIC_INIT;
                com.milanix.novel.book.ui.comment.CommentItemView itemView = (com.milanix.novel.book.ui.comment.CommentItemView) view;
                String commentId = (String) target;
                ApiCall<XuSimpleNullResult<Boolean>> call = ((CommentApi) ServiceLocator.get(CommentApi.class)).deleteComment(commentId);
                Context context = itemView.getContext();
                com.Ua.k.d("getContext(...)", context);
                AppCompatActivity activity = ContextUnwrapper.findActivity(context);
                com.Ua.k.b(activity);
                RequestUtils.subscribe(call, activity, new CommentResultHandler(itemView, commentId, 0)).onError = new CommentItemCallback(itemView, 4);
                return;
            }
            // Kinds 7 and 8 expect the book CommentReply; a comic CommentReply would fail this
            // cast even though the simple names match.
            case 7: {
                String id = ((CommentReply) target).getId();
                int initMarker = com.milanix.novel.book.ui.comment.CommentReplySubView.STATIC_INIT;
                com.milanix.novel.book.ui.comment.CommentReplySubView replySubView = (com.milanix.novel.book.ui.comment.CommentReplySubView) view;
                if (id != null) {
                    ApiCall<XuSimpleNullResult<Boolean>> call = ((CommentApi) ServiceLocator.get(CommentApi.class)).deleteReply(id);
                    Context context = replySubView.getContext();
                    com.Ua.k.d("getContext(...)", context);
                    AppCompatActivity activity = ContextUnwrapper.findActivity(context);
                    com.Ua.k.b(activity);
                    RequestUtils.subscribe(call, activity, new ReplyResultHandler(replySubView, id, 1)).onError = new CommentItemCallback(replySubView, 4);
                }
                return;
            }
            case 8: {
                String id = ((CommentReply) target).getId();
                int initMarker = com.milanix.novel.book.ui.comment.ReplyView.STATIC_INIT;
                com.milanix.novel.book.ui.comment.ReplyView replyView = (com.milanix.novel.book.ui.comment.ReplyView) view;
                if (id != null) {
                    ApiCall<XuSimpleNullResult<Boolean>> call = ((CommentApi) ServiceLocator.get(CommentApi.class)).deleteReply(id);
                    Context context = replyView.getContext();
                    com.Ua.k.d("getContext(...)", context);
                    AppCompatActivity activity = ContextUnwrapper.findActivity(context);
                    com.Ua.k.b(activity);
                    RequestUtils.subscribe(call, activity, new ReplyResultHandler(replyView, id, 1)).onError = new CommentItemCallback(replyView, 4);
                }
                return;
            }
            // Comic group: kinds 9-11 use the comic row classes and the comic data CommentReply.
            case 9: {
                int initMarker = com.milanix.novel.comic.ui.comment.CommentItemView.STATIC_INIT;
                com.milanix.novel.comic.ui.comment.CommentItemView itemView = (com.milanix.novel.comic.ui.comment.CommentItemView) view;
                String commentId = (String) target;
                // Comic kinds go through ComicCommentApi.
                ApiCall<XuSimpleNullResult<Boolean>> call = ((ComicCommentApi) ServiceLocator.get(ComicCommentApi.class)).deleteComment(commentId);
                Context context = itemView.getContext();
                com.Ua.k.d("getContext(...)", context);
                AppCompatActivity activity = ContextUnwrapper.findActivity(context);
                com.Ua.k.b(activity);
                RequestUtils.subscribe(call, activity, new CommentResultHandler(itemView, commentId, 0)).onError = new CommentItemCallback(itemView, 4);
                return;
            }
            case 10: {
                String id = ((com.milanix.novel.comic.data.CommentReply) target).getId();
                int initMarker = com.milanix.novel.comic.ui.comment.CommentReplySubView.STATIC_INIT;
                com.milanix.novel.comic.ui.comment.CommentReplySubView replySubView = (com.milanix.novel.comic.ui.comment.CommentReplySubView) view;
                if (id != null) {
                    ApiCall<XuSimpleNullResult<Boolean>> call = ((ComicCommentApi) ServiceLocator.get(ComicCommentApi.class)).deleteReply(id);
                    Context context = replySubView.getContext();
                    com.Ua.k.d("getContext(...)", context);
                    AppCompatActivity activity = ContextUnwrapper.findActivity(context);
                    com.Ua.k.b(activity);
                    RequestUtils.subscribe(call, activity, new ReplyResultHandler(replySubView, id, 1)).onError = new CommentItemCallback(replySubView, 4);
                }
                return;
            }
            case 11: {
                String id = ((com.milanix.novel.comic.data.CommentReply) target).getId();
                int initMarker = com.milanix.novel.comic.ui.comment.ReplyView.STATIC_INIT;
                com.milanix.novel.comic.ui.comment.ReplyView replyView = (com.milanix.novel.comic.ui.comment.ReplyView) view;
                if (id != null) {
                    ApiCall<XuSimpleNullResult<Boolean>> call = ((ComicCommentApi) ServiceLocator.get(ComicCommentApi.class)).deleteReply(id);
                    Context context = replyView.getContext();
                    com.Ua.k.d("getContext(...)", context);
                    AppCompatActivity activity = ContextUnwrapper.findActivity(context);
                    com.Ua.k.b(activity);
                    RequestUtils.subscribe(call, activity, new ReplyResultHandler(replyView, id, 1)).onError = new CommentItemCallback(replyView, 4);
                }
                return;
            }
            // Article group: kind 12 deletes a top-level article comment by its String id through
            // ArticleApi.
            case 12: {
                int initMarker = com.milanix.novel.video.ui.article.CommentItemView.STATIC_INIT;
                com.milanix.novel.video.ui.article.CommentItemView itemView = (com.milanix.novel.video.ui.article.CommentItemView) view;
                String commentId = (String) target;
                // ArticleApi serves both comments and replies; kind 12, kind 13 and the default
                // differ only in the method called and the row class.
                ApiCall<XuSimpleNullResult<Boolean>> call = ((ArticleApi) ServiceLocator.get(ArticleApi.class)).deleteComment(commentId);
                Context context = itemView.getContext();
                com.Ua.k.d("getContext(...)", context);
                AppCompatActivity activity = ContextUnwrapper.findActivity(context);
                com.Ua.k.b(activity);
                RequestUtils.subscribe(call, activity, new CommentResultHandler(itemView, commentId, 0)).onError = new CommentItemCallback(itemView, 4);
                return;
            }
            // Kind 13 removes an ArticleCommentReply shown in the article CommentReplySubView.
            case 13: {
                String id = ((ArticleCommentReply) target).getId();
                int initMarker = com.milanix.novel.video.ui.article.CommentReplySubView.STATIC_INIT;
                com.milanix.novel.video.ui.article.CommentReplySubView replySubView = (com.milanix.novel.video.ui.article.CommentReplySubView) view;
                if (id != null) {
                    ApiCall<XuSimpleNullResult<Boolean>> call = ((ArticleApi) ServiceLocator.get(ArticleApi.class)).deleteReply(id);
                    Context context = replySubView.getContext();
                    com.Ua.k.d("getContext(...)", context);
                    AppCompatActivity activity = ContextUnwrapper.findActivity(context);
                    com.Ua.k.b(activity);
                    RequestUtils.subscribe(call, activity, new ReplyResultHandler(replySubView, id, 1)).onError = new CommentItemCallback(replySubView, 4);
                }
                return;
            }
            // Default covers kind 14 and every value outside 0-13, for example 99 or -1. Such a
            // kind is treated as an article ReplyView with an ArticleCommentReply, and it throws
            // if either cast does not fit.
            default: {
                String id = ((ArticleCommentReply) target).getId();
                int initMarker = com.milanix.novel.video.ui.article.ReplyView.STATIC_INIT;
                com.milanix.novel.video.ui.article.ReplyView replyView = (com.milanix.novel.video.ui.article.ReplyView) view;
                if (id != null) {
                    ApiCall<XuSimpleNullResult<Boolean>> call = ((ArticleApi) ServiceLocator.get(ArticleApi.class)).deleteReply(id);
                    Context context = replyView.getContext();
                    com.Ua.k.d("getContext(...)", context);
                    AppCompatActivity activity = ContextUnwrapper.findActivity(context);
                    com.Ua.k.b(activity);
                    // As in every reply branch, success goes to ReplyResultHandler kind 1, the
                    // same class that ReplyLikeHandler uses with kind 0 after a like.
                    RequestUtils.subscribe(call, activity, new ReplyResultHandler(replyView, id, 1)).onError = new CommentItemCallback(replyView, 4);
                }
                return;
            }
        }
    }
}
