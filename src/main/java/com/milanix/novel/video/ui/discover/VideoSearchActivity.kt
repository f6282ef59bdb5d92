/*
 * Runs the video search screen. While the box is empty it shows history tags, hot keywords and
 * recommended videos. While typing it shows rate-limited keyword suggestions, and after a search
 * is submitted it shows a paged two-column result grid. Typing goes through the text watcher into
 * scheduleSuggestions, which uses searchState and the one searchRunnable posted on the text box to
 * limit suggestion requests. The keyboard's search key, a history tag and a suggestion all go
 * through doSearch and addSearchHistory, so the keyword is searched and moved to the front of the
 * stored history. Result callbacks compare against searchSeq so that responses from an outdated
 * search are dropped.
 */
package com.milanix.novel.video.ui.discover

import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.ixsavo.api.VideoApi
import com.milanix.novel.video.R
import com.milanix.novel.video.data.VideoBlock
import com.milanix.novel.video.data.VideoCommon
import com.milanix.novel.video.data.VideoHotKey
import com.milanix.novel.video.data.VideoSearchHistory
import com.milanix.novel.video.data.VideoSearchSuggest
import com.binding.ViewBindingUtils as BindingUtils
import com.config.ConfigStore
import com.c.ui.arch.XuArchActivity
import com.decoration.SpacingDecoration
import com.dimen.DimenUtils
import com.google.android.flexbox.FlexboxLayoutManager
import com.common.DataItemType as ItemType
import com.keyboard.KeyboardUtils
import com.layout.VideoSearchBinding
import com.adapter.BindingAdapter as ItemAdapter
import com.multitype.MultiTypeAdapter
import com.network.ServiceLocator
import com.paging.PagingConfig as PageConfig
import com.request.RequestUtils
import com.route.Router
import com.route.RouterKit
import com.zalratec.util.ViewUtils
import com.search.VideoSearchHistoryStore
import com.track.TrackStore
import com.tracker.Tracker
import com.viewclick.ViewClickUtils
import com.viewmodel.VideoSearchViewModel
import kotlinx.coroutines.launch
import com.window.WindowUtils

class VideoSearchActivity : XuArchActivity(R.layout.activity_video_search) {

    /** 视图绑定。 */
    private val binding: VideoSearchBinding by lazy {
        BindingUtils.bind(this, "contentView()", VideoSearchBinding::class.java)
    }

    /** 视图模型。 */
    private val viewModel: VideoSearchViewModel by viewModels()

    /** 推荐内容。 */
    private var recommendBlock: VideoBlock? = null

    /** 搜索推荐词搜索状态。 */
    private var searchState = 0

    /** 搜索结果加载中。 */
    private var searching = false

    /** 搜索请求序号。 */
    private var searchSeq = 0

    /** 推荐视频适配器。 */
    private val videoAdapter = ItemAdapter(ItemType(VideoCommon::class.java, R.layout.item_video1) { holder, item ->
        DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView)?.setVariable(4, item)
    })
    /** 热门搜索词条适配器。 */
    private val hotKeyAdapter = ItemAdapter(ItemType(VideoHotKey::class.java, R.layout.item_video_search_hot_key) { holder, item ->
        DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView)?.setVariable(4, item)
    })
    /** 搜索历史适配器。 */
    private val historyAdapter = ItemAdapter(ItemType(String::class.java, R.layout.item_video_search_history) { holder, item ->
        holder.itemView.setOnClickListener {
            // Cancelling the timer and holding the state below idle keeps the setText below from
            // starting a new suggestion cycle through the text watcher.
            binding.txtSearch.removeCallbacks(searchRunnable)
            searchState = -1

            binding.txtSearch.setText(item)
            // Back to 0 right after setText, so the next keystroke starts a normal cycle with an
            // immediate fetch.
            searchState = 0
            // addSearchHistory below sets history visible again, so this hide lasts only until
            // that call.
            binding.setHistoryVisible(false)

            doSearch(item)

            addSearchHistory(item)
        }
        DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView)?.setVariable(4, item)
    })
    /** 搜索推荐词适配器。 */
    private val suggestAdapter = ItemAdapter(ItemType(VideoSearchSuggest::class.java, R.layout.item_video_search_suggest) { holder, item ->
        holder.itemView.setOnClickListener {
            // This does the same for a tapped suggestion: a pending timer is cancelled, and
            // setText starts no new cycle.
            binding.txtSearch.removeCallbacks(searchRunnable)
            searchState = -1

            binding.txtSearch.setText(item.keywords)
            searchState = 0
            binding.setHistoryVisible(false)

            // The suggestion's keywords become the search term, because loadSearchResults reads
            // them back through getKeyword from the box that setText just filled.
            doSearch(item.keywords)

            addSearchHistory(item.keywords)
        }
        DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView)?.setVariable(4, item)
    })
    /** 搜索结果视频列表适配器。 */
    private val searchAdapter = MultiTypeAdapter(ItemType(VideoCommon::class.java, R.layout.item_video_search) { holder, item ->
        /** 点击视频卡片。 */
        holder.itemView.setOnClickListener {
            // Opens the play page for the tapped result's id.
            RouterKit.open(this@VideoSearchActivity, Router.Page.moviePlay(item.id))
        }
        DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView)?.setVariable(4, item)
    })

    /** 延时任务。 */
    private val searchRunnable: Runnable = Runnable {
        // State 1 means no key was typed since the last fetch, so the cycle ends at 0 after one
        // more fetch. State 2 means typing went on, so it fetches the latest text and waits
        // another 500 ms in state 1. For example, with keys at 0 ms and 200 ms, fetches run at 0,
        // 700 and 1200 ms, then the state is idle. Any other state does nothing.
        when (searchState) {
            1 -> {
                searchState = 0

                fetchSuggestions()
            }

            /** 等待期间又有输入，再延迟一轮。 */
            2 -> {
                searchState = 1
                fetchSuggestions()

                binding.txtSearch.postDelayed(searchRunnable, 500)
            }
        }
    }


    /** 取搜索框文本。 */
    private fun getKeyword(): String {
        // The text is trimmed, so a box holding only spaces counts as empty in the isEmpty checks
        // here, though the text watcher tests the raw text.
        return binding.txtSearch.text.toString().trim()
    }

    /** 根据当前关键词拉取搜索推荐词。 */
    private fun fetchSuggestions() {
        // Visibility is decided from the keyword at response time, so clearing the box before the
        // response arrives keeps the list hidden; a failed request hides it.
        RequestUtils.request(ServiceLocator.get(VideoApi::class.java).getSearchSuggest(getKeyword()), this) { suggests ->
            /** 刷新页面上的展示内容。 */
            RequestUtils.submitList(suggestAdapter, suggests)

            binding.setSuggestVisible(getKeyword().isNotEmpty())
        }.onError = {
            binding.setSuggestVisible(false)
        }
    }

    /** 输入时延迟拉取搜索推荐词，连续输入只保留一次延时任务。 */
    private fun scheduleSuggestions() {
        // A positive state means a timer is pending. A further keystroke only moves that timer to
        // 500 ms after this key and marks state 2, sending no request now.
        if (searchState > 0) {
            binding.txtSearch.removeCallbacks(searchRunnable)
            binding.txtSearch.postDelayed(searchRunnable, 500L)
            searchState = 2
            return
        }
        // From idle, the first keystroke fetches at once and arms the timer.
        searchState = 1
        binding.txtSearch.postDelayed(searchRunnable, 500L)
        fetchSuggestions()
    }

    /** 加载结果列表。 */
    private fun loadSearchResults(reset: Boolean) {
        /** 参数 reset 表示是否重置列表或页码。 */
        if (!reset && searching) {
            // A load-more while any request is in flight is dropped; a reset always goes ahead.
            return
        }

        val adapter = searchAdapter
        if (reset) {
            adapter.cursor = "" /** 默认游标，表示获取第一页。 */
            // Raising searchSeq marks every request still in flight as outdated, so its callbacks
            // below return early.
            searchSeq++

            /** 记录搜索关键词。 */
            val keyword = getKeyword()
            // The event is reported only for a non-empty keyword and only when a report config
            // exists, with the keyword under "k" merged with the common params.
            if (keyword.isNotEmpty() && ConfigStore.reportConfig != null) {
                /** 构造埋点上报参数。 */
                val params = mapOf("k" to keyword) + RequestUtils.commonParams()
                ViewClickUtils.reportEvent(Tracker.instance(), "3", params)
            }
        }

        searching = true
        // This request's number is captured so each callback can check it is still the latest.
        val seq = searchSeq

        /** 关键词与游标共同决定视频搜索请求。 */
        val call = RequestUtils.request(
            ServiceLocator.get(VideoApi::class.java).searchVideos(getKeyword(), adapter.cursor),
            this
        ) { feeds ->
            if (seq != searchSeq) return@request
            /** 参数 reset 用于区分走首次加载还是追加分页。 */
            adapter.submit(feeds = feeds, reset = reset)

            /** 通过页面状态反映当前数据结果。 */
            binding.setPageState(2)
        }
        // Errors from an outdated request are ignored. A failed first page sets page state 1, and
        // a failed later page lets the adapter show its load-more error.
        call.onError = error@{
            if (seq != searchSeq) return@error Unit
            if (reset) {
                binding.setPageState(1)
            } else {
                adapter.errorLoadMore()
            }
        }
        // This clears the flag after both success and error of the latest request, so a failed
        // request does not block the next search.
        call.onFinally.add {
            // Only the latest request clears the flag, so an older request finishing late leaves
            // searching set for the newer one.
            if (seq == searchSeq) searching = false
        }
    }

    /** 添加一条搜索记录。 */
    private fun addSearchHistory(item: String) {
        // For example, stored [b, a, c] plus item a gives [a, b, c]; minus removes only the first
        // equal entry.
        val list = listOf(item)
        /** 新关键词放在最前，去掉历史中的同名记录。 */
        val videoWords = list + (VideoSearchHistoryStore.history.videoWords - item)
        /** 把最新数值写入视频搜索本地持久化仓库。 */
        VideoSearchHistoryStore.history = VideoSearchHistory(videoWords = videoWords)
        RequestUtils.submitList(historyAdapter, videoWords)

        // The history section is shown even if it was empty before this call.
        binding.setHistoryVisible(true)
    }

    /** 处理搜索 actions。 */
    private fun doSearch(item: String) {
        // The keyboard is hidden before results load.
        KeyboardUtils.hide(binding.txtSearch)

        lifecycleScope.launch {
            // A reset load starts from the first page with a new searchSeq.
            loadSearchResults(true)
        }
    }

    override fun initView() {
        // The page tag is set again in onResume so it holds after returning from other screens.
        TrackStore.currentPage = "recommend"
        /** 白色状态栏，深色图标。 */
        val statusBar = WindowUtils.statusBar(this)
        // The status bar is opaque white with dark icons.
        statusBar.window.statusBarColor = 0xFFFFFFFF.toInt()
        statusBar.setLightStatus(true)

        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        ViewUtils.bindRoute(binding.btnFind, "find?type=video")
        // Repeat taps within 1000 ms are throttled.
        ViewClickUtils.setThrottledClick(binding.btnCancel, 1000L) {
            finish()
        }

        binding.hotKeyList.setAdapter(hotKeyAdapter)

        /** 加载热门搜索词，并在数据变化后刷新页面。 */
        viewModel.load()
        // Hot keys are observed with this activity as lifecycle owner, so updates stop when it is
        // destroyed.
        viewModel.results.asLiveData().observe(this) { hotKeys ->
            RequestUtils.submitList(hotKeyAdapter, hotKeys)
        }

        binding.pageView.setSource("videoSearch")

        /** 搜索历史标签列表。 */
        binding.historyList.setItemAnimator(null)
        // Flexbox wraps the history tags across lines.
        binding.historyList.setLayoutManager(FlexboxLayoutManager(this))
        val historySpace = DimenUtils.dp(resources, 10).toInt()
        binding.historyList.addItemDecoration(SpacingDecoration(historySpace, historySpace))
        binding.historyList.adapter = historyAdapter

        /** 搜索推荐词列表。 */
        binding.suggestList.setItemAnimator(null)
        binding.suggestList.adapter = suggestAdapter
        val suggestSpace = DimenUtils.dp(resources, 10).toInt()
        binding.suggestList.addItemDecoration(SpacingDecoration(suggestSpace, suggestSpace))

        /** 推荐视频列表。 */
        binding.videoList.setItemAnimator(null)
        val videoSpace = DimenUtils.dp(resources, 12).toInt()
        binding.videoList.addItemDecoration(SpacingDecoration(videoSpace, videoSpace))
        binding.videoList.adapter = videoAdapter

        /** 视频搜索结果列表。 */
        binding.searchList.setItemAnimator(null)
        // Results are laid out in two columns.
        binding.searchList.setLayoutManager(GridLayoutManager(this, 2))
        val searchSpace = DimenUtils.dp(resources, 12).toInt()
        binding.searchList.addItemDecoration(SpacingDecoration(searchSpace, searchSpace))
        searchAdapter.setLoadConfig(PageConfig(0, 15))
        searchAdapter.setLoadMoreEnabled(false)
        // Load-more appends the next page with the cursor the adapter holds.
        searchAdapter.setOnLoadMore {
            loadSearchResults(false)
        }
        binding.searchList.adapter = searchAdapter

        // Suggestions show only while the box has focus and a non-empty keyword.
        binding.txtSearch.setOnFocusChangeListener { _, hasFocus ->
            binding.setSuggestVisible(hasFocus && getKeyword().isNotEmpty())
        }

        /** 监听输入框内容变化 */
        binding.txtSearch.doAfterTextChanged { text ->
            /** 如果搜索框清空则取消推荐词并显示推荐内容 */
            if (text.isNullOrEmpty()) {
                // Clearing the box cancels any pending timer and resets to idle, so the next
                // keystroke fetches immediately; recommendations return if already loaded.
                binding.txtSearch.removeCallbacks(searchRunnable)
                searchState = 0
                binding.setSuggestVisible(false)
                showRecommendItems()
            } else if (searchState >= 0) {
                // A state of -1, set while a tag or suggestion writes the text, skips scheduling.
                scheduleSuggestions()
            }
        }

        /** 绑定输入框开始搜索 */
        binding.txtSearch.setOnEditorActionListener { _, actionId, _ ->
            if (EditorInfo.IME_ACTION_SEARCH == actionId) {
                /** 去除多余的延迟检测 */
                binding.txtSearch.removeCallbacks(searchRunnable)

                /** 取消搜索词联想 */
                searchState = 0

                /** 触发搜索 actions */
                doSearch(getKeyword())

                /** 更新搜索关键词历史记录。 */
                addSearchHistory(getKeyword())

                // Returning true consumes the search action; other actions return false and keep
                // their default handling.
                return@setOnEditorActionListener true
            }

            return@setOnEditorActionListener false
        }

        // This clears both the stored history and the displayed tags, then hides the section.
        ViewClickUtils.setThrottledClick(binding.btnClearHistory, 1000L) {
            /** 清空视频搜索本地持久化仓库中的搜索历史 */
            VideoSearchHistoryStore.history = VideoSearchHistory(videoWords = emptyList())
            RequestUtils.submitList(historyAdapter, emptyList<String>())

            binding.setHistoryVisible(false)
        }

        // The initial history comes from the local store.
        RequestUtils.submitList(historyAdapter, VideoSearchHistoryStore.history.videoWords)

        // This button clears the history too, but sets page state 1 instead of hiding the section.
        ViewClickUtils.setThrottledClick(binding.clearHistoryBar.clearHistoryButton, 1000L) {
            /** 清空视频搜索本地持久化仓库中的搜索历史 */
            VideoSearchHistoryStore.history = VideoSearchHistory(videoWords = emptyList())
            RequestUtils.submitList(historyAdapter, emptyList<String>())

            /** 通过页面状态反映当前数据结果。 */
            binding.setPageState(1)
        }

        // The screen starts in page state 1 with loading off and suggestions hidden.
        binding.setPageState(1)
        binding.setLoading(false)
        binding.setHistoryVisible(VideoSearchHistoryStore.history.videoWords.isNotEmpty())
        binding.setSuggestVisible(false)
    }

    override fun onResume() {
        super.onResume()
        TrackStore.currentPage = "recommend"
    }

    override fun onRefresh(isRefreshing: Boolean) {
        // A successful response is kept in recommendBlock so it can be shown again whenever the
        // box empties.
        RequestUtils.request(ServiceLocator.get(VideoApi::class.java).getSearchRecommend(), this) { block ->
            recommendBlock = block
            showRecommendItems()
        }.onError = {
            binding.setLoading(false)
        }

        // Any block already held is shown at once, before the new response arrives.
        showRecommendItems()
    }

    /** 搜索框为空时展示推荐内容。 */
    private fun showRecommendItems() {
        recommendBlock?.let {
            // Recommendations are submitted only while the keyword is empty, so a late response
            // does not replace the list while the user has text.
            if (getKeyword().isEmpty()) {
                RequestUtils.submitList(videoAdapter, it.items)
            }
        }
    }
}
