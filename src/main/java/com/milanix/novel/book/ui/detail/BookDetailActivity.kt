/*
 * Runs the book detail screen. DetailViewModel loads the book and favor state, and
 * CommentViewModel tracks comments and replies. A two-tab pager shows the book and its comments.
 * StatusHelper moves between loading, content and error as the view model's LiveData fires.
 * Comment and reply dialogs are opened by view-model events, and their text goes to postComment or
 * reply; server results are fed back through CommentViewModel.added or addedReply. The view
 * model's bookId must be set from the intent before loadDetail runs and before the visit is
 * logged.
 */
package com.milanix.novel.book.ui.detail

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.account.VipStatus
import com.milanix.novel.network.CommentApi
import com.argument.ArgumentDelegate
import com.milanix.novel.book.R
import com.click.throttleClicks
import com.c.ui.arch.XuArchActivity
import com.databinding.ActivityBookDetailBinding
import com.detail.CommentViewModel
import com.detail.DetailViewModel
import com.core.ConfigStore
import com.event.EventBus
import com.fendarel.Router
import com.milanix.novel.book.ui.comment.CommentInputDialog
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.sybelix.HashHelper
import com.net.ServiceCreator
import com.pager.DetailPagerAdapter
import com.request.RequestUtils
import com.state.StatusHelper
import com.tablayout.TabTextSizeListener
import com.tabs.TabSelectedListener
import com.zenlavia.Logger
import com.track.PageTracker
import com.window.WindowUtils
import kotlinx.coroutines.launch

class BookDetailActivity : XuArchActivity(R.layout.activity_book_detail) {

    private val mBookId: String by ArgumentDelegate("bookId", "0")
    private val mViewModel: DetailViewModel by viewModels()
    private val mCommentViewModel: CommentViewModel by viewModels()

    private val binding: ActivityBookDetailBinding by lazy {
        HashHelper.bindView(this, "contentView()", ActivityBookDetailBinding::class.java)
    }
    /**
     * Function references used as callbacks: this one posts a new comment, and mToolbar sends a
     * reply.
     */
    private val mTabLayoutListener by lazy {
        ::postComment
    }

    private val mToolbar by lazy {
        ::reply
    }
    /**
     * StatusHelper switching this screen between loading, content and error.
     */
    private val mToolbarListener by lazy {
        StatusHelper(this)
    }

    private val mItems = ArrayList<Any>()
    private val mTitles = ArrayList<Any>()
    private val fTabTitled by lazy {
        arrayListOf<String>()
    }

    override fun loadData(isPlaceHolder: Boolean) {
    }

    override fun initView() {
        // Set here and again in onResume, so coming back to this screen restores the value.
        PageTracker.page = "recommend"
        WindowUtils.statusBar(this).let { dsl ->
            HashHelper.immersive(dsl.window, true, 0, dsl, true)
        }
        // Retry reloads the book through mViewModel.load().
        mToolbarListener.config().also {
            it.onRetry = {
                mViewModel.load()
            }
            it.onEmpty = {
            }
            it.onError = {
            }
        }
        // Loading shows first; the detail observer later switches to content and the error
        // observer to error.
        mToolbarListener.showLoading()

        with(mViewModel) {
            // Taken from the "bookId" extra, or empty when absent. It is assigned before
            // loadDetail is launched, so the load uses it.
            bookId = intent.getStringExtra("bookId") ?: ""
            // Runs in viewModelScope, so the load is tied to the view model's lifetime rather than
            // the activity's.
            viewModelScope.launch {
                loadDetail()
            }
        }
        mCommentViewModel.parseIntent(intent)

        val targetId = mViewModel.bookId
        // A visit is logged only when a book id is present.
        if (targetId.isNotEmpty()) {
            Logger.logVisit(targetId, "novel")
        }
        bindVisitStatistic(mViewModel.bookId)

        // List order fixes the pager positions: 0 is the novel tab and 1 the comment tab.
        // updateCommentTab depends on index 1.
        val tabTitles = listOf(
            getString(R.string.book_detail_tab_novel),
            getString(R.string.book_detail_tab_comment)
        )

        binding.let {
            it.toolbar.setNavigationOnClickListener { finish() }
            it.btnFavor.throttleClicks(1000L) { mViewModel.toggleFavor() }
            it.lytComment.throttleClicks(1000L) { HashHelper.emit(mViewModel.commentEvent) }
            it.btnStart.throttleClicks(1000L) {
                lifecycleScope.launch {
                    // -1 means no chapter is saved. For bookId "42", index -1 gives
                    // "book/read?bookId=42", and index 5 appends "&chapterIndex=5".
                    val index = mViewModel.repository.savedChapter()
                    Router.navigate(this@BookDetailActivity, Uri.parse("book/read?bookId=${mViewModel.bookId}" + if (index >= 0) "&chapterIndex=$index" else ""))
                }
            }
            it.btnShare.throttleClicks(1000L) {
                // The book name and the "foreverUrl" config value each fall back to an empty
                // string when missing.
                val text = getString(R.string.book_share_text, mViewModel.detail.value?.name ?: "", ConfigStore.values["foreverUrl"] ?: "")
                startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), null))
            }
            it.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, _ -> })

            // -1 is ViewPager2's default limit, which leaves offscreen page retention to its
            // internal RecyclerView.
            it.pager.offscreenPageLimit = -1
            it.pager.adapter = DetailPagerAdapter(this, tabTitles)

            it.tabLayout.addOnTabSelectedListener(
                TabTextSizeListener(14f, 16f)
            )
            it.tabLayout.addOnTabSelectedListener(
                TabSelectedListener {
                }
            )
            // Labels each tab from tabTitles by position and keeps tab selection and pager page in
            // sync.
            TabLayoutMediator(it.tabLayout, it.pager) { tabItem, position ->
                tabItem.text = tabTitles[position]
            }.attach()

            it.txtScore.throttleClicks(1000L) {
            }
        }

        // The comment count drives the second tab's label.
        mCommentViewModel.commentCount.observe(this) {
            updateCommentTab(it)
        }
        mViewModel.commentEvent.observe(this) {
            // A new comment from the dialog is posted with score 0.
            CommentInputDialog.show(this, getString(R.string.book_comment_hint)) { text -> mTabLayoutListener.invoke(text, 0) }
        }
        mCommentViewModel.replyEvent.observe(this) {
            // The hint is formatted with the event's value, and the view model's replyTarget is
            // passed as replyId.
            CommentInputDialog.show(this, getString(R.string.book_comment_reply_hint, it)) { text -> mToolbar.invoke(text, mCommentViewModel.replyTarget) }
        }
        mViewModel.detail.observe(this) {
            mToolbarListener.showContent()
            // Seeding commentCount here makes the tab label update through the commentCount
            // observer above.
            mCommentViewModel.commentCount.value = it.commentCount
            binding.toolbar.title = it.name
            binding.txtScore.text = it.score
        }
        mViewModel.favorState.observe(this) {
            binding.btnFavor.setText(if (it) R.string.book_detail_in_favor else R.string.book_detail_add_favor)
        }
        // The repository flow is observed as LiveData and copied into favorState, which sets
        // btnFavor's text.
        mViewModel.repository.bookThumbLike().asLiveData().observe(this) {
            mViewModel.favorState.value = it
        }
        mViewModel.loading.observe(this) {
            // Only true shows loading; false leaves the state for the detail or error observers to
            // set.
            if (it) mToolbarListener.showLoading()
        }
        mViewModel.error.observe(this) {
            mToolbarListener.showError()
        }
        mCommentViewModel.replyResult.observe(this) {
        }
        // App-wide events: a favor change refreshes favor state, and "eventLoadDetail" reloads the
        // whole detail.
        EventBus.observe(this, "eventAddFavor") {
            mViewModel.refreshFavor()
        }
        EventBus.observe(this, "eventLoadDetail") {
            mViewModel.load()
        }
    }

    override fun onResume() {
        super.onResume()
        PageTracker.page = "recommend"
    }

    private fun bindVisitStatistic(bookId: String) {
        // An empty id returns before the map is built.
        if (bookId.isEmpty()) {
            return
        }
        mapOf("uk_novelId" to bookId, "uk_userId" to VipStatus.user.id)
    }

    /**
     * Posts content for the current bookId. On success the returned comment goes to
     * CommentViewModel.added. On failure a toast shows the error's message, or the generic error
     * string when the message is null.
     */
    private fun postComment(content: String, score: Int) {
        RequestUtils.request(
            ServiceCreator.create(CommentApi::class.java).postComment(mViewModel.bookId, content),
            this
        ) {
            mCommentViewModel.added(it)
        }.onFailure = {
            Toast.makeText(this, it.message ?: getString(R.string.common_status_error), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Replies under the view model's replyCommentId, passing replyId and the content. Success goes
     * to addedReply, and failure shows the same toast fallback as postComment.
     */
    private fun reply(content: String, replyId: String) {
        RequestUtils.request(
            ServiceCreator.create(CommentApi::class.java).replyToComment(mCommentViewModel.replyCommentId, replyId, content),
            this
        ) {
            mCommentViewModel.addedReply(it)
        }.onFailure = {
            Toast.makeText(this, it.message ?: getString(R.string.common_status_error), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * A count of 3 formats the count string with 3, while 0 or a negative count shows the plain
     * comment title. The safe call skips the update if tab 1 does not exist.
     */
    fun updateCommentTab(count: Int) {
        binding.tabLayout.getTabAt(1)?.setText(
            if (count > 0) {
                String.format(Logger.string(this, R.string.book_detail_tab_comment_count), count)
            } else {
                Logger.string(this, R.string.book_detail_tab_comment)
            }
        )
    }

}
