/*
 * Runs a comic search screen built from several lists: hot keys, categories, saved keywords, hot
 * searches, live suggestions and paged comic results. Each edit to the search field shows or hides
 * the result area and starts a debounced suggestion request. A search starts from the keyboard
 * action or from tapping a keyword, hot key or suggestion, and runs through requestSearch. Results
 * are paged by a cursor kept on comicAdapter, and isSearching stops a new refresh while one is
 * still running. Hot searches arrive asynchronously into savedHistory and are shown only while the
 * search field is empty.
 */
package com.milanix.novel.comic.ui.discover

import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.Window
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.core.widget.doOnTextChanged
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.adapter.BaseItemAdapter
import com.multitype.MultiTypeAdapter as ResultAdapter
import com.api.ComicApi
import com.app.AppContext
import com.app.AppSettings
import com.milanix.novel.comic.R
import com.milanix.novel.comic.data.ComicCommon
import com.milanix.novel.comic.data.ComicSearchHistory
import com.milanix.novel.comic.data.HotKey
import com.milanix.novel.comic.data.SearchSuggest
import com.base.rv.itemtype.ItemHolder
import com.c.ui.arch.XuArchActivity
import com.databinding.ActivityComicSearchBinding
import com.decoration.SpaceItemDecoration
import com.footer.LoadMoreFooter
import com.google.android.flexbox.FlexboxLayoutManager
import com.hotkey.HotKeyViewModel
import com.itemtype.ItemType as BindingItemType
import com.keyboard.KeyboardUtils
import com.network.ServiceLocator
import com.multitype.MultiTypeAdapter as LoadMoreAdapter
import com.report.ReportHolder
import com.request.RequestUtils
import com.fendarel.RouterUtils
import com.search.SearchPrefs
import com.statusbar.StatusBarUtils
import com.track.PageTracker
import com.util.CommonUtils
import com.view.ViewClickUtils
import com.viewmodel.ComicCategoryViewModel
import kotlinx.coroutines.launch

class ComicSearchActivity : XuArchActivity(R.layout.activity_comic_search) {

    private val binding: ActivityComicSearchBinding by lazy {
        CommonUtils.bindView(this, "contentView()", ActivityComicSearchBinding::class.java) as ActivityComicSearchBinding
    }
    private val viewModel by viewModels<ComicCategoryViewModel>()

    private val historyAdapter: BaseItemAdapter by lazy {
        BaseItemAdapter()
    }

    /**
     * Tapping a hot key runs a search but does not add the key to the saved keyword history.
     */
    private val hotKeyAdapter = ResultAdapter(
        itemType(HotKey::class.java, R.layout.item_comic_search_hot_key) { _, item -> searchKeyword((item as HotKey).key) }
    )

    /**
     * Holds the saved keywords; tapping one searches it without re-saving, so the stored order
     * stays the same.
     */
    private val keyAdapter = ResultAdapter(
        itemType(String::class.java, R.layout.item_comic_search_key) { _, item ->
            searchKeyword(item as String)
        }
    )

    private val suggestAdapter = ResultAdapter(
        itemType(SearchSuggest::class.java, R.layout.item_comic_search_suggest) { _, item ->
            val keyword = (item as SearchSuggest).key
            searchKeyword(keyword)
            // Suggestions, unlike hot keys, are also saved, which moves the keyword to the front
            // of the history.
            saveSearchWord(keyword)
        }
    )

    private val comicAdapter = LoadMoreAdapter(
        itemType(ComicCommon::class.java, R.layout.item_comic_search) { _, item ->
            RouterUtils.openComic(this, item as ComicCommon)
        }
    )

    private val hotKeyViewModel by lazy {
        HotKeyViewModel()
    }

    private var keywords: Set<String> = emptySet()

    private val histories = ArrayList<String>()

    /**
     * Stays null until the hot-search request succeeds; restoreHistory returns early while it is
     * null.
     */
    private var savedHistory: ArrayList<*>? = null

    // 0: idle, 1: waiting, 2: text changed again while waiting
    private var debounceState = 0

    /**
     * Set on every request and cleared in onComplete; only refresh requests check it, so load-more
     * calls are never blocked.
     */
    private var isSearching = false

    /**
     * Fires 500 ms after the last rescheduled edit. State 2 means edits arrived during the wait,
     * so suggestions are loaded once more for the latest text. Resetting to 0 lets the next edit
     * load suggestions immediately again.
     */
    private val searchTask = Runnable {
        if (debounceState > 1) {
            loadSuggestions()
        }
        debounceState = 0
    }

    override fun setupViews() {
        PageTracker.source = "recommend"

        val statusBar = StatusBarUtils.with(this)
        (statusBar.window as Window).statusBarColor = Color.WHITE
        statusBar.setLightMode(true)

        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        RouterUtils.bindRoute(binding.btnFind, "find?type=comic")

        ViewClickUtils.setThrottleClick(binding.btnCancel, 1000L) {
            onBackPressed()
        }

        binding.rvHotKeys.adapter = hotKeyAdapter
        hotKeyViewModel.result.distinctUntilChanged().observe(this) {
            RequestUtils.setItems(hotKeyAdapter, it)
        }
        // The categories come back through comicCategories and are passed to the category view
        // below.
        viewModel.loadCategories(AppSettings.comicCategoryId)
        viewModel.comicCategories.distinctUntilChanged().observe(this) {
            binding.flCategory.setResult(it)
        }

        binding.flCategory.setSource("comicSearch")

        // FlexboxLayoutManager wraps keyword chips of different widths onto several rows.
        binding.rvKeys.apply {
            itemAnimator = null
            layoutManager = FlexboxLayoutManager(this@ComicSearchActivity)
            val space = dp(10)
            addItemDecoration(SpaceItemDecoration(space, space))
            adapter = keyAdapter
        }

        binding.rvSuggests.apply {
            itemAnimator = null
            adapter = suggestAdapter
            val space = dp(10)
            addItemDecoration(SpaceItemDecoration(space, space))
        }

        binding.rvHistories.apply {
            itemAnimator = null
            adapter = historyAdapter
        }

        binding.rvResults.apply {
            itemAnimator = null
            layoutManager = GridLayoutManager(this@ComicSearchActivity, 3)
            val space = dp(12)
            addItemDecoration(SpaceItemDecoration(space, space))
        }

        comicAdapter.setLoadMoreView(LoadMoreFooter())
        comicAdapter.setShowEmptyView(false)
        // Load-more keeps the current cursor, so the next page is appended to the results.
        comicAdapter.loadMoreListener = {
            requestSearch(false)
        }
        binding.rvResults.adapter = comicAdapter

        binding.txtSearch.apply {
            // The saved-keyword area follows focus, so it hides when the field loses focus even if
            // keywords are stored.
            onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                binding.setShowHistory(hasFocus)
            }
            doOnTextChanged { _, _, _, _ ->
                binding.setShowResult(binding.txtSearch.text.isNotEmpty())
                scheduleSearch()
            }
            // DONE and SEARCH are always consumed, even when the keyword is empty and no search
            // runs.
            setOnEditorActionListener { _, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_DONE,
                    EditorInfo.IME_ACTION_SEARCH -> {
                        val keyword = getKeyword()
                        if (keyword.isNotEmpty()) {
                            searchKeyword(keyword)
                            saveSearchWord(keyword)
                        }
                        true
                    }
                    else -> false
                }
            }
        }
        // Stores an empty history and clears the chip list so the screen matches what is saved.
        ViewClickUtils.setThrottleClick(binding.btnClearHistory, 1000L) {
            SearchPrefs.history = ComicSearchHistory(ArrayList())
            RequestUtils.setItems(keyAdapter, ArrayList<String>())
            binding.setShowHistory(false)
        }

        RequestUtils.setItems(keyAdapter, SearchPrefs.history.comicWords)

        binding.llToolbar.apply {
            ViewClickUtils.setThrottleClick(btnBack, 1000L) {
                onBackPressed()
            }
        }

        // Initial state: the results area is hidden, and the history shows only if keywords are
        // stored.
        binding.setPageState(1)
        binding.setLoading(false)
        binding.setShowHistory(SearchPrefs.history.comicWords.isNotEmpty())
        binding.setShowResult(false)
    }

    override fun onResume() {
        super.onResume()
        PageTracker.source = "recommend"
    }

    /**
     * The trailing restoreHistory call shows hot searches from an earlier load at once; on the
     * first load savedHistory is still null, so only the callback fills the list.
     */
    override fun onLoadData(isRefresh: Boolean) {
        RequestUtils.observe(ServiceLocator.get(ComicApi::class.java).getComicSearchHots(), this) { hots ->
            savedHistory = ArrayList(hots)
            restoreHistory()
        }.onError = {
            binding.rvHistories.isVisible = false
        }
        restoreHistory()
    }

    /**
     * Reads the keyword when the request is made, so the suggestions match the text at that
     * moment.
     */
    fun loadSuggestions() {
        RequestUtils.observe(
            ServiceLocator.get(ComicApi::class.java).getComicSearchSuggests(getKeyword()),
            this
        ) { suggests ->
            binding.rvSuggests.isVisible = suggests.isNotEmpty()
            RequestUtils.setItems(suggestAdapter, suggests)
        }.onError = {
            binding.rvSuggests.isVisible = false
        }
    }

    /**
     * Example: typing a, ab and abc less than 500 ms apart loads suggestions for a at once, then
     * for abc 500 ms after the last key. The task is removed before it is posted again, so only
     * one is ever pending.
     */
    fun scheduleSearch() {
        if (debounceState > 0) {
            binding.txtSearch.removeCallbacks(searchTask)
            binding.txtSearch.postDelayed(searchTask, 500L)
            debounceState = 2
            return
        }
        debounceState = 1
        binding.txtSearch.postDelayed(searchTask, 500L)
        loadSuggestions()
    }

    /**
     * Setting the text fires doOnTextChanged, which also schedules suggestions. Moving the
     * selection puts the cursor after the new text.
     */
    fun searchKeyword(keyword: String) {
        KeyboardUtils.toggleInputMethod(binding.txtSearch)
        lifecycleScope.launch {
            if (getKeyword() != keyword) {
                binding.txtSearch.setText(keyword)
                binding.txtSearch.setSelection(keyword.length)
            }
            binding.setShowResult(true)
            requestSearch(true)
        }
    }

    /**
     * Example: history [x, y, z] and keyword y gives [y, x, z]; a new keyword w gives [w, x, y,
     * z].
     */
    fun saveSearchWord(keyword: String) {
        // newest keyword first, without duplicates
        val newKeywords = listOf(keyword) + (SearchPrefs.history.comicWords - keyword)
        SearchPrefs.history = ComicSearchHistory(newKeywords)
        RequestUtils.setItems(keyAdapter, newKeywords)
        binding.setShowHistory(true)
    }

    fun getKeyword(): String {
        return binding.txtSearch.text.toString().trim()
    }

    fun requestSearch(isRefresh: Boolean) {
        // A refresh while a search is running is dropped, so a double tap sends only one
        // first-page request.
        if (isRefresh && isSearching) {
            return
        }
        if (isRefresh) {
            // An empty cursor asks for the first page; showResults with isRefresh replaces the
            // list instead of appending.
            comicAdapter.cursor = ""
            val keyword = getKeyword()
            // The event is sent only for a non-empty keyword and only when a reporter is set.
            if (keyword.isNotEmpty() && ReportHolder.reporter != null) {
                val params = CommonUtils.mergeMaps(mapOf("k" to keyword), RequestUtils.commonParams())
                ViewClickUtils.onEvent(AppContext.get(), "3", params)
            }
        }
        isSearching = true
        val request = RequestUtils.observe(
            ServiceLocator.get(ComicApi::class.java).getComicSearchResult(getKeyword(), comicAdapter.cursor),
            this
        ) { result ->
            comicAdapter.showResults(result, isRefresh)
        }
        request.onError = {
            comicAdapter.showError(isRefresh)
        }
        // Runs after both success and error, so the flag and the loading state are always reset.
        request.onComplete.add {
            isSearching = false
            binding.setLoading(false)
        }
    }

    fun restoreHistory() {
        // Shadows the unused histories field; nothing is shown until hot searches have loaded.
        val histories = savedHistory ?: return
        // Hot searches fill the list only while no keyword is typed, so they do not take over
        // during a search.
        if (getKeyword().isEmpty()) {
            RequestUtils.setItems(historyAdapter, histories)
        }
    }

    /**
     * Converts dp to pixels and truncates the result; for example, dp(10) at density 2.0 gives 20
     * px.
     */
    private fun dp(value: Int): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()
    }

    /**
     * The binder sets the click listener again each time a holder is bound, so the click uses the
     * current item. It then sets binding variable 4 only when the item view has a data binding;
     * otherwise the item is not bound.
     */
    private fun itemType(
        itemClass: Class<*>,
        layoutId: Int,
        onClick: ((ItemHolder, Any?) -> Unit)?
    ) = BindingItemType(itemClass, layoutId) { holder: ItemHolder, item: Any? ->
        if (onClick != null) {
            holder.itemView.setOnClickListener { onClick(holder, item) }
        }
        // 4 is the data binding variable id of the item
        DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView)?.setVariable(4, item)
    }
}
