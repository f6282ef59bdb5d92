/*
 * Holds a string and an integer kind, and reads both differently in equals and toString. Depending
 * on the kind, one object can match ids for a single comment or reply class, or can serve as
 * printable text. Each comment kind tests exactly one data class. Kinds 8 and 10 change only
 * toString, and any kind a method does not list falls back to Object's behaviour in that method.
 */
package com.milanix.novel.listener;

import com.milanix.novel.book.data.CommentItem;
import com.milanix.novel.book.data.CommentReply;
import com.milanix.novel.video.data.ArticleCommentItem;
import com.milanix.novel.video.data.ArticleCommentReply;
import com.milanix.novel.video.data.MovieCommentItem;
import com.milanix.novel.video.data.MovieCommentReply;
import com.milanix.novel.video.data.VideoCommentReply;
import com.outline.BuilderAppendHelper;

/**
 * Behaviour depends on kind: equals handles the comment kinds 0-4, 6, 7, 11 and 12, toString
 * handles kinds 8 and 10. (The emoji2 exclusion callback merged into this class is left out: its
 * interface is internal to emoji2 and nothing in the app creates it.)
 */
public final class CommentIdFilter {

    /**
     * Selects the branch in both methods and is fixed at construction.
     */
    public final int kind;
    /**
     * The id to match for comment kinds, or the text that toString renders for kinds 8 and 10.
     */
    public final String value;

    public CommentIdFilter(String value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    // For comment kinds, matches an item or reply whose id equals the stored value.
    @Override
    public boolean equals(Object other) {
        // The filter is the receiver, so a search that calls filter.equals(element), such as
        // ArrayList.indexOf or remove(Object), finds the first element this filter accepts. A null
        // or wrong-class argument fails the instanceof and returns false without any id being
        // read. For example, a kind 3 filter given a MovieCommentItem returns false even where a
        // kind 0 filter would accept it.
        switch (kind) {
            case 0:
                if (other instanceof MovieCommentItem) {
                    String id = ((MovieCommentItem) other).getId();
                    if (com.Ua.k.a(value, id)) {
                        return true;
                    }
                }
                return false;
            case 1:
                if (other instanceof MovieCommentReply) {
                    String id = ((MovieCommentReply) other).getId();
                    if (com.Ua.k.a(value, id)) {
                        return true;
                    }
                }
                return false;
            case 2:
                if (other instanceof VideoCommentReply) {
                    String id = ((VideoCommentReply) other).getId();
                    if (com.Ua.k.a(value, id)) {
                        return true;
                    }
                }
                return false;
            case 3:
                if (other instanceof CommentItem) {
                    String id = ((CommentItem) other).getId();
                    if (com.Ua.k.a(value, id)) {
                        return true;
                    }
                }
                return false;
            case 4:
                if (other instanceof CommentReply) {
                    String id = ((CommentReply) other).getId();
                    if (com.Ua.k.a(value, id)) {
                        return true;
                    }
                }
                return false;
            case 6:
                // Kinds 6 and 7 test the comic data classes, which share simple names with the
                // book classes tested by kinds 3 and 4, so the fully qualified names matter here.
                if (other instanceof com.milanix.novel.comic.data.CommentItem) {
                    String id = ((com.milanix.novel.comic.data.CommentItem) other).getId();
                    if (com.Ua.k.a(value, id)) {
                        return true;
                    }
                }
                return false;
            case 7:
                if (other instanceof com.milanix.novel.comic.data.CommentReply) {
                    String id = ((com.milanix.novel.comic.data.CommentReply) other).getId();
                    if (com.Ua.k.a(value, id)) {
                        return true;
                    }
                }
                return false;
            case 11:
                if (other instanceof ArticleCommentItem) {
                    String id = ((ArticleCommentItem) other).getId();
                    if (com.Ua.k.a(value, id)) {
                        return true;
                    }
                }
                return false;
            case 12:
                if (other instanceof ArticleCommentReply) {
                    String id = ((ArticleCommentReply) other).getId();
                    if (com.Ua.k.a(value, id)) {
                        return true;
                    }
                }
                return false;
            // Kinds 5, 8, 9, 10 and any value above 12 fall back to identity, so a kind 8 text
            // filter equals only itself.
            default:
                return super.equals(other);
        }
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 8:
                return this.value;
            case 10:
                // Starts a builder holding "<" and passes the value and '>' to
                // BuilderAppendHelper.appendClosing, then returns that result.
                return BuilderAppendHelper.appendClosing(new StringBuilder("<"), this.value, '>');
            default:
                // Comment kinds land here, so printing an id matcher gives Object's
                // class-name-and-hash text rather than its id.
                return super.toString();
        }
    }
}
