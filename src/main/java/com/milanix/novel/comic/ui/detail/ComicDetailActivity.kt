/*
 * Sets up the comic detail screen and hands most user and data events to numbered
 * `DetailClickListener` callbacks. `initView` configures the system bars and the ad slot, then
 * reads `comicId` from the intent into `DetailViewModel` and starts `LoadDetailJob` in that view
 * model's scope. It then wires throttled clicks, builds a two-page pager with `TabLayoutMediator`,
 * observes the LiveData of both view models and subscribes to two `EventBus` events. `postComment`
 * and `reply` send requests through `CommentApi` with separate success and failure callbacks.
 */
package com.milanix.novel.comic.ui.detail

import android.view.Window
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import com.zalratec.ActionLambda
import com.ad.AdController
import com.api.CommentApi
import com.milanix.novel.comic.R
import com.milanix.novel.comic.R.string
import com.binding.ActivityComicDetailBinding
import com.c.ui.arch.XuArchActivity
import com.click.ViewClickUtils
import com.zenlavia.Logger
import com.common.ReadState
import com.detail.CommentViewModel
import com.detail.DetailClickListener
import com.detail.DetailTabListener
import com.detail.DetailViewModel
import com.detail.DialogManager
import com.detail.LoadDetailJob
import com.window.WindowUtils
import com.event.EventBus
import com.dalvivel.LazyFactory
import com.google.android.material.tabs.TabLayoutMediator
import com.sybelix.HashHelper
import com.pager.ChapterPagerAdapter
import com.pager.DetailCallback
import com.request.RequestUtils
import com.service.ServiceLocator
import com.share.ShareController
import com.tabs.TabTextSizeListener as TabConfig
import com.tab.TabTitleProvider
import com.account.VipStatus
import com.tabs.TabSelectedListener
import kotlinx.coroutines.launch

/**
 * 漫画详情
 */
class ComicDetailActivity : XuArchActivity(R.layout.activity_comic_detail) {
    /**
     * Inflation and binding are deferred until the first `detailBinding()` call, which then casts
     * the stored value.
     */
    private val bindingLazy = lazy {
        HashHelper.bindContentView(this, "contentView()", ActivityComicDetailBinding::class.java)
    }

    /**
     * Activity-scoped view models, created on first access and kept across configuration changes.
     */
    private val detailViewModelLazy = viewModels<DetailViewModel>()
    private val commentViewModelLazy = viewModels<CommentViewModel>()
    private val dialogLazy = lazy(DialogManager(this, 0))
    private val extraDialogLazy = lazy(DialogManager(this, 1))
    private val factoryLazy = lazy(LazyFactory(6))
    private val items = ArrayList<Any?>()
    /**
     * `initView` casts this value to `AdController`.
     */
    private val adControllerLazy = lazy(DialogManager(this, 2))

    override fun initView() {
        // Also reassigned in `onResume`, so the value is applied again every time the activity
        // returns to the foreground.
        ReadState.source = "recommend"
        val controller = WindowUtils.controller(this)
        HashHelper.setupSystemBars(controller.window as Window, true, 0, controller, true)

        (adControllerLazy.value as AdController).slot().apply {
            listener = DetailTabListener(this@ComicDetailActivity, 1)
            startCallback = DetailCallback(this, 14)
            finishCallback = DetailCallback(this, 15)
        }
        (adControllerLazy.value as AdController).load()

        val viewModel = detailViewModel()
        // A missing extra becomes an empty id. The load job still starts, but the visit log and
        // the parameter map below are skipped by their `isNotEmpty` checks.
        viewModel.comicId = intent.getStringExtra("comicId").orEmpty()
        // Running in `viewModelScope` ties the load to the view model, so it is cancelled when the
        // view model is cleared rather than with the activity.
        viewModel.viewModelScope.launch(block = LoadDetailJob(viewModel, null))
        commentViewModel().handleIntent(intent)
        val targetId = detailViewModel().comicId
        if (targetId.isNotEmpty()) {
            Logger.logVisit(targetId, "comic")
        }
        val bookId = detailViewModel().comicId
        if (bookId.isNotEmpty()) {
            val bookParam = "uk_comicId" to bookId
            val userParam = "uk_userId" to VipStatus.id
            mapOf(bookParam, userParam)
        }

        // The order fixes the tab indices: 0 is the comic page and 1 is comments.
        // `updateCommentTab` relies on index 1.
        val tabList = listOf(
            getString(string.book_detail_tab_comic),
            getString(string.book_detail_tab_comment),
        )
        val binding = detailBinding()
        binding.apply {
            toolbar.setNavigationOnClickListener(DetailTabListener(this@ComicDetailActivity, 0))
            // Each tappable view is routed through `onSingleClick` with a 1000 ms interval.
            ViewClickUtils.onSingleClick(btnFavor, 1000L, DetailClickListener(this@ComicDetailActivity, 6))
            ViewClickUtils.onSingleClick(lytComment, 1000L, DetailClickListener(this@ComicDetailActivity, 7))
            ViewClickUtils.onSingleClick(btnStart, 1000L, DetailClickListener(this@ComicDetailActivity, 8))
            ViewClickUtils.onSingleClick(btnShare, 1000L, DetailClickListener(this@ComicDetailActivity, 9))
            appBarLayout.addOnOffsetChangedListener(ShareController(this@ComicDetailActivity, 1))

            viewPager.apply {
                // -1 is `ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT`, leaving page retention to the
                // underlying `RecyclerView` caching.
                offscreenPageLimit = -1
                adapter = ChapterPagerAdapter(this@ComicDetailActivity, tabList, 4)
            }
            tabLayout.apply {
                addOnTabSelectedListener(TabConfig(14f, 16f))
                addOnTabSelectedListener(TabSelectedListener(ActionLambda(binding, 5), 2))
                // `attach()` throws if the pager has no adapter, so it must come after the adapter
                // is assigned above. It then creates one tab per adapter page.
                TabLayoutMediator(
                    this,
                    viewPager,
                    TabTitleProvider(tabList, 29, this@ComicDetailActivity),
                ).attach()
            }

            ViewClickUtils.onSingleClick(txtScore, 1000L, DetailClickListener(this@ComicDetailActivity, 15))
        }
        // Observers are bound to this activity's lifecycle and are removed automatically when it
        // is destroyed.
        commentViewModel().commentsData.observe(this, DetailClickListener(this, 16))
        detailViewModel().apply {
            stateData.observe(this@ComicDetailActivity, DetailClickListener(this@ComicDetailActivity, 17))
            loadingData.observe(this@ComicDetailActivity, DetailClickListener(this@ComicDetailActivity, 18))
            chapterData.observe(this@ComicDetailActivity, DetailClickListener(this@ComicDetailActivity, 0))
        }
        commentViewModel().resultData.observe(this, DetailClickListener(this, 1))
        detailViewModel().apply {
            detailData.observe(this@ComicDetailActivity, DetailClickListener(this@ComicDetailActivity, 2))
            commentData.observe(this@ComicDetailActivity, DetailClickListener(this@ComicDetailActivity, 3))
        }
        // Subscriptions are keyed by event name strings, so publishers must use exactly these
        // names.
        EventBus.subscribe(this, "eventComicAddFavor", DetailClickListener(this, 4))
        EventBus.subscribe(this, "eventComicLoadDetail", DetailClickListener(this, 5))
    }

    override fun onResume() {
        super.onResume()
        ReadState.source = "recommend"
    }

    /**
     * Intentionally a no-op. Loading state is handled by the `loadingData` observer registered in
     * `initView`.
     */
    override fun onLoadingChanged(loading: Boolean) {}

    fun detailBinding() = bindingLazy.value as ActivityComicDetailBinding

    fun commentViewModel() = commentViewModelLazy.value

    fun detailViewModel() = detailViewModelLazy.value

    /**
     * For example, a count of 3 formats the `book_detail_tab_comment_count` string with 3, while 0
     * or a negative count shows the plain comment title. If tab 1 does not exist yet, `getTabAt`
     * returns null and nothing changes.
     */
    fun updateCommentTab(commentCount: Int) {
        detailBinding().tabLayout.getTabAt(1)?.setText(
            if (commentCount > 0) {
                val content = Logger.getString(this, string.book_detail_tab_comment_count)
                String.format(content, commentCount)
            } else {
                Logger.getString(this, string.book_detail_tab_comment)
            },
        )
    }

    /**
     * Sends only the comic id and the content. The failure handler is assigned on the object
     * returned by `request`.
     */
    fun postComment(content: String, score: Int) {
        RequestUtils.request(
            ServiceLocator.create(CommentApi::class.java).addComment(detailViewModel().comicId, content),
            this,
            DetailClickListener(this, 13),
        ).failure = DetailClickListener(this, 14)
    }

    /**
     * Posts the reply against `commentId` with an empty string as the middle argument. It uses
     * callbacks 11 and 12, distinct from `postComment`'s 13 and 14.
     */
    fun reply(content: String, commentId: String) {
        RequestUtils.request(
            ServiceLocator.create(CommentApi::class.java).replyComment(commentId, "", content),
            this,
            DetailClickListener(this, 11),
        ).failure = DetailClickListener(this, 12)
    }
}
