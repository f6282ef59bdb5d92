/*
 * Routes every comic detail page handler through one invoke: onChanged forwards observed values,
 * and kind picks the branch, which fetches the binding and view model fresh on each call. Each
 * branch casts the value to its own type, so a kind may only be attached to the source that emits
 * that type.
 */
package com.detail

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.belvalix.lib.comic.db.model.BookModel
import com.fendarel.Router
import com.milanix.novel.book.ui.comment.CommentInputDialog
import com.milanix.novel.comic.R
import com.milanix.novel.comic.data.CommentItem
import com.milanix.novel.comic.data.CommentReply
import com.milanix.novel.comic.data.ComicDetail
import com.milanix.novel.comic.ui.detail.ComicDetailActivity
import com.pager.ChapterPagerAdapter
import kotlinx.coroutines.launch

/**
 * The comic detail page's handlers by [kind]: clicks (6 favourite, 7 write a comment, 8 start reading, 9 share,
 * 15 score), observers (0 the record on this device, 1 a comment message, 2 the detail, 3 the comment count,
 * 16 the comments, 17 the page state, 18 loading), events (4 favourite changed, 5 load again) and request
 * results (11/12 reply sent/failed, 13/14 comment sent/failed).
 */
class DetailClickListener(private val activity: ComicDetailActivity, private val kind: Int) : (Any?) -> Unit, Observer<Any?> {
    override fun onChanged(value: Any?) = invoke(value)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        val binding = activity.detailBinding()
        val vm = activity.detailViewModel()
        when (kind) {
            0 -> {
                // A null model, when there is no record yet, shows the not-favourite and
                // start-reading states.
                val model = value as BookModel?
                val favor = model?.isFavor == true
                binding.btnFavor.isSelected = favor
                (binding.btnFavor as? TextView)?.setText(if (favor) R.string.comic_detail_in_favor else R.string.comic_detail_add_favor)
                (binding.btnStart as? TextView)?.setText(
                    if (model?.readChapterTitle.isNullOrEmpty()) R.string.comic_detail_start_read else R.string.comic_continue,
                )
            }
            // The value is a string resource id.
            1 -> Toast.makeText(activity, value as Int, Toast.LENGTH_SHORT).show()
            2 -> {
                val detail = value as ComicDetail
                binding.txtScore.text = detail.score
            }
            3 -> activity.updateCommentTab(value as Int)
            4 -> vm.refreshComicRecord()
            // The load runs in the view model's scope, so it ends when the view model is cleared.
            5 -> vm.viewModelScope.launch(block = LoadDetailJob(vm, null))
            6 -> vm.toggleComicFavor()
            // Kinds 7 and 15 open the same comment box, and the text typed there is posted through
            // the activity.
            7, 15 -> CommentInputDialog.show(activity, activity.getString(R.string.comic_comment_hint)) { text -> activity.postComment(text, 0) }
            8 -> Router.open(activity, Uri.parse("comic/read?comicId=${vm.comicId}"))
            9 -> {
                val text = activity.getString(R.string.comic_share_text, vm.detailData.value?.title.orEmpty())
                activity.startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), null))
            }
            11 -> {
                val reply = value as CommentReply
                // The reply's own commentId names its comment; the comic comments then reload from
                // the first page.
                activity.commentViewModel().addedComicReply(reply.commentId, reply)
            }
            13 -> {
                activity.commentViewModel().addedComicComment(value as CommentItem)
                // The count is raised locally, from 0 when none is known, because the detail is
                // not loaded again.
                vm.commentData.value = (vm.commentData.value ?: 0) + 1
            }
            // The generic load-failed text is shown when the value is not a Throwable or has no
            // message.
            12, 14 -> Toast.makeText(activity, (value as? Throwable)?.message ?: activity.getString(R.string.comic_load_failed), Toast.LENGTH_SHORT).show()
            16 -> (binding.viewPager.adapter as? ChapterPagerAdapter)?.showComments(value as List<CommentItem>)
            // Only the error state shows anything here; loading and content are ignored.
            17 -> if (value == DetailViewModel.STATE_ERROR) Toast.makeText(activity, R.string.comic_load_failed, Toast.LENGTH_SHORT).show()
            18 -> activity.onLoadingChanged(value as Boolean)
        }
    }
}
