/*
 * Handles the outcome of a comment page request for DetailFragment. Kind 0 receives a
 * XuSimpleResult, and any other kind receives a Throwable. On success the fragment's comment
 * count, paging state and list are updated, and each comment and reply flagged as liked or
 * deletable is recorded by id in the fragment's shared maps. The refresh flag separates a refresh
 * load from a follow-up page: a refresh load drives the loader's content or error view and
 * CommentStats.failCount.
 */
package com.movie.detail.callbacks;

import com.milanix.novel.video.data.MovieCommentItem;
import com.milanix.novel.video.data.MovieCommentList;
import com.milanix.novel.video.data.MovieCommentReply;
import com.pridatec.DeletableComments;
import com.pridatec.DeletableReplies;
import com.pridatec.LikedComments;
import com.pridatec.LikedReplies;
import com.core.data.XuSimpleResult;
import com.paging.PageHelper;
import com.stats.CommentStats;

import java.util.ArrayList;

public final class CommentLoadCallback implements com.Ta.b {

    /**
     * 0 selects the result branch of invoke, and any other value selects the failure branch, so
     * one class can be passed for both outcomes.
     */
    public final int kind;

    public final boolean refresh;
    public final DetailFragment owner;

    public CommentLoadCallback(boolean refresh, DetailFragment detailFragment, int kind) {
        this.kind = kind;
        this.refresh = refresh;
        this.owner = detailFragment;
    }

    @Override // com.Ta.b
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                XuSimpleResult xuSimpleResult = (XuSimpleResult) obj;
                com.Ua.k.e("it", xuSimpleResult);
                if (this.refresh) {
                    // The counter is cleared for any answered refresh, successful or not; only the
                    // Throwable branch below increases it.
                    CommentStats.failCount = 0;
                    boolean success = xuSimpleResult.isSuccess();
                    DetailFragment detailFragment = this.owner;
                    if (success) {
                        detailFragment.getLoader().showContent();
                    } else {
                        detailFragment.getLoader().showError();
                        // A failed refresh result installs a retry built with kind 0. A thrown
                        // error installs one with kind 1, and does so even when refresh is false.
                        detailFragment.setRetryAction(new CommentRetryAction(detailFragment, 0));
                    }
                }
                if (xuSimpleResult.isSuccess()) {
                    DetailFragment detailFragment2 = this.owner;
                    detailFragment2.getViewModel().commentCount.l(((MovieCommentList) xuSimpleResult.getData()).getMovie().getCommentCount());
                    PageHelper pageHelper = detailFragment2.pageHelper;
                    pageHelper.setLoadMoreEnabled(true);
                    pageHelper.setNextCursor(((MovieCommentList) xuSimpleResult.getData()).getNext());
                    // The second argument is true only when next is non-empty. For example, a next
                    // of "" marks this page as the last, while any other cursor leaves more to
                    // load. refresh is passed on unchanged.
                    pageHelper.submit(((MovieCommentList) xuSimpleResult.getData()).getItems(), ((MovieCommentList) xuSimpleResult.getData()).getNext().length() > 0, this.refresh);
                    for (MovieCommentItem movieCommentItem : ((MovieCommentList) xuSimpleResult.getData()).getItems()) {
                        // Only ids whose flag is set are written, always with TRUE; ids already in
                        // the maps are not cleared here.
                        if (movieCommentItem.getHasLike()) {
                            ((LikedComments) detailFragment2.likedComments.getValue()).put(movieCommentItem.getId(), Boolean.TRUE);
                        }
                        if (movieCommentItem.getCanDeleteX()) {
                            ((DeletableComments) detailFragment2.deletableComments.getValue()).put(movieCommentItem.getId(), Boolean.TRUE);
                        }
                    }
                    Iterable<MovieCommentItem> items = ((MovieCommentList) xuSimpleResult.getData()).getItems();
                    ArrayList<MovieCommentReply> replies = new ArrayList<>();
                    // Each item's reply list is handed with replies to a helper before the next
                    // loop walks replies, so nested replies get the same like and delete marking
                    // as top-level comments.
                    for (MovieCommentItem movieCommentItem2 : items) {
                        com.Ga.t.q0(replies, movieCommentItem2.getReplies());
                    }
                    for (MovieCommentReply movieCommentReply : replies) {
                        if (movieCommentReply.getHasLike()) {
                            ((LikedReplies) detailFragment2.likedReplies.getValue()).put(movieCommentReply.getId(), Boolean.TRUE);
                        }
                        if (movieCommentReply.getCanDeleteX()) {
                            ((DeletableReplies) detailFragment2.deletableReplies.getValue()).put(movieCommentReply.getId(), Boolean.TRUE);
                        }
                    }
                }
                return com.Ea.H.a;
            default:
                Throwable throwable = (Throwable) obj;
                com.Ua.k.e("it", throwable);
                if (this.refresh) {
                    // Counts refresh failures since the last refresh that got any result, because
                    // the result branch sets it back to 0.
                    CommentStats.failCount++;
                    this.owner.getLoader().showError();
                }
                this.owner.setRetryAction(new CommentRetryAction(this.owner, 1));
                return com.Ea.H.a;
        }
    }
}
