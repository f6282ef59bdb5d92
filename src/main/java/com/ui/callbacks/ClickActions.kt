/*
 * Runs one of several actions, chosen by the action id fixed at construction, each time the object
 * is invoked with a value. Routing branches parse a URI string from arg and open it from a detail
 * activity. Deletion branches read the bound review or reply and show a confirmation dialog that
 * uses arg as its context. Two branches push values into a MediatorLiveData owner. Each branch
 * casts owner and arg to its own types, so both must match the id.
 */
package com.ui.callbacks

import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.MediatorLiveData
import com.milanix.novel.comic.R.string as ComicStringRes
import com.milanix.novel.comic.ui.comment.CommentDetailActivity
import com.milanix.novel.comic.ui.comment.CommentItemView
import com.milanix.novel.comic.ui.comment.ReplyView
import com.milanix.novel.video.R.string as VideoStringRes
import com.milanix.novel.video.ui.article.ArticleCommentDetailActivity
import com.milanix.novel.video.ui.article.CommentReplySubView
import com.common.CommonHelpers
import com.dialog.DialogHelper
import com.zenlavia.Logger
import com.milanix.novel.listener.NoOpClickListener
import com.milanix.novel.listener.ReplyActionListener
import com.fendarel.Router
import kotlin.jvm.internal.Ref

/**
 * Click and callback actions, chosen by [actionId]. The kinds over pages and members this program does not have
 * are left out (README names them).
 */
class ClickActions(
    val owner: Any?,
    val actionId: Int,
    val arg: Any?
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (actionId) {
            1 -> {
                // The invoked value is ignored here; the route comes only from arg, which must be
                // a URI string, and it is opened with an empty bundle.
                val bundle = Bundle()
                val uri = Uri.parse(arg as String)
                val callback = CommonHelpers.routeCallback(uri, "parse(uri)")
                Router.open(owner as CommentDetailActivity, uri, bundle, null, callback)
            }
            2 -> {
                val self = owner as CommentItemView
                val binding = self.binding
                val item = binding.item
                // The dialog appears only when the bound item has a non-null id and its canDeleteX
                // flag is set; otherwise the click does nothing.
                if (item != null) {
                    val id = item.id
                    if (id != null) {
                        val current = binding.item
                        if (current != null && current.canDeleteX) {
                            val message = Logger.getString(ComicStringRes.book_dialog_delete_review)
                            val dialog = DialogHelper.confirm(arg as Context, message)
                            dialog.setPositiveButton("\u786e\u5b9a", ReplyActionListener(self, id, 9))
                            dialog.setNegativeButton("\u53d6\u6d88", NoOpClickListener(12))
                            dialog.show()
                        }
                    }
                }
            }
            // Unlike the review branch, this one passes the whole reply object to
            // ReplyActionListener rather than an id, and only canDeleteX gates the dialog.
            3 -> {
                val self = owner as ReplyView
                val reply = self.binding.reply
                if (reply != null && reply.canDeleteX) {
                    val message = Logger.getString(ComicStringRes.book_dialog_delete_reply)
                    val dialog = DialogHelper.confirm(arg as Context, message)
                    dialog.setPositiveButton("\u786e\u5b9a", ReplyActionListener(self, reply, 11))
                    dialog.setNegativeButton("\u53d6\u6d88", NoOpClickListener(14))
                    dialog.show()
                }
            }
            // Forwards value to the LiveData only when it differs from the stored one, unless the
            // shared flag in arg lets it through anyway.
            15 -> {
                val self = owner as MediatorLiveData<Any?>
                val current = self.value
                val box = arg as Ref.BooleanRef
                // Example: with the flag true and value null, null is set and the flag is cleared;
                // later, with "a" stored, another "a" is dropped while "b" is set. Kotlin !=
                // compares with equals, not by identity.
                if (box.element || (current == null && value != null) || (current != null && current != value)) {
                    box.element = false
                    self.value = value
                }
            }
            // arg must be a one-argument function; its result, not the raw value, becomes the
            // LiveData value, with no change check.
            16 -> {
                val mapped = (arg as (Any?) -> Any?).invoke(value)
                (owner as MediatorLiveData<Any?>).value = mapped
            }
            // Same routing as action 1, but opened from the article comment detail screen.
            18 -> {
                val bundle = Bundle()
                val uri = Uri.parse(arg as String)
                val callback = CommonHelpers.routeCallback(uri, "parse(uri)")
                Router.open(owner as ArticleCommentDetailActivity, uri, bundle, null, callback)
            }
            // Mirrors action 2 for the article CommentItemView, using the VideoStringRes strings
            // and different listener codes.
            19 -> {
                val self = owner as com.milanix.novel.video.ui.article.CommentItemView
                val binding = self.binding
                val item = binding.item
                if (item != null) {
                    val id = item.id
                    if (id != null) {
                        val current = binding.item
                        if (current != null && current.canDeleteX) {
                            val message = Logger.getString(VideoStringRes.book_dialog_delete_review)
                            val dialog = DialogHelper.confirm(arg as Context, message)
                            dialog.setPositiveButton("\u786e\u5b9a", ReplyActionListener(self, id, 12))
                            dialog.setNegativeButton("\u53d6\u6d88", NoOpClickListener(17))
                            dialog.show()
                        }
                    }
                }
            }
            // Mirrors action 3, here for CommentReplySubView.
            20 -> {
                val self = owner as CommentReplySubView
                val reply = self.binding.reply
                if (reply != null && reply.canDeleteX) {
                    val message = Logger.getString(VideoStringRes.book_dialog_delete_reply)
                    val dialog = DialogHelper.confirm(arg as Context, message)
                    dialog.setPositiveButton("\u786e\u5b9a", ReplyActionListener(self, reply, 13))
                    dialog.setNegativeButton("\u53d6\u6d88", NoOpClickListener(18))
                    dialog.show()
                }
            }
            else -> {
                // Every id not matched above lands here, and owner is cast to the article
                // ReplyView.
                val self = owner as com.milanix.novel.video.ui.article.ReplyView
                val reply = self.binding.reply
                if (reply != null && reply.canDeleteX) {
                    val message = Logger.getString(VideoStringRes.book_dialog_delete_reply)
                    val dialog = DialogHelper.confirm(arg as Context, message)
                    dialog.setPositiveButton("\u786e\u5b9a", ReplyActionListener(self, reply, 14))
                    dialog.setNegativeButton("\u53d6\u6d88", NoOpClickListener(19))
                    dialog.show()
                }
            }
        }
    }
}
