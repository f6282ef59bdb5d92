/*
 * Runs a movie search screen: typing in the search box fetches live suggestions from
 * MovieApi.getSearchSuggest, and the IME search action or a tapped history or suggestion row runs
 * a full search through searchMovies. loadData fetches hot search keys, which are shown as chips
 * while the box is empty. Suggestion requests are throttled by searchState together with a 500 ms
 * runnable posted on the text field. Each searched word is merged into SearchHistoryStore and
 * mirrored in the history list. Results page through resultAdapter using its lastId cursor, and
 * isLoading blocks overlapping refreshes.
 */
package com.milanix.novel.video.ui.discover

import android.graphics.Color
import android.util.TypedValue
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.adapter.ChipAdapter
import com.multitype.MultiTypeAdapter as SimpleAdapter
import com.ixsavo.api.MovieApi
import com.app.analytics
import com.app.splitWords
import com.application.appContext
import com.milanix.novel.video.R
import com.milanix.novel.video.data.MovieCommon
import com.milanix.novel.video.data.MovieHotKey
import com.milanix.novel.video.data.MovieSearchHistory
import com.milanix.novel.video.data.MovieSearchSuggest
import com.common.ui.arch.XuArchActivity
import com.paging.PagingConfig as PageConfig
import com.databinding.MovieSearchBinding
import com.decoration.SpaceItemDecoration
import com.extension.clickThrottled
import com.extension.trackEvent
import com.google.android.flexbox.FlexboxLayoutManager
import com.helper.viewBinding
import com.itemtype.ItemType as LayoutItemType
import com.keyboard.hideKeyboard
import com.network.service
import com.multitype.MultiTypeAdapter
import com.prefs.SearchPrefs
import com.route.setRoute
import com.search.SearchHistoryStore
import com.utils.commonParams
import com.utils.request
import com.viewmodel.SearchViewModel
import com.window.statusBar
import com.talrolio.openMovieDetail
import kotlinx.coroutines.launch

/**
 * 影视搜索页面
 */
class MovieSearchActivity : XuArchActivity(R.layout.activity_movie_search) {
    
    val viewBinding by viewBinding<MovieSearchBinding>()
    private val searchViewModel by viewModels<SearchViewModel>()
    
    private val recentAdapter by lazy { ChipAdapter() }
    private val hotKeyAdapter =
        SimpleAdapter(
            LayoutItemType(
                MovieHotKey::class.java,
                R.layout.item_movie_search_hot_key
            ) { holder, item ->
                // hands the row item to the row's data binding
                DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView)?.setVariable(4, item)
            }
        )
    /**
     * Tapping a history chip reruns the search with that exact stored string.
     */
    private val historyAdapter =
        SimpleAdapter(
            LayoutItemType(
                String::class.java,
                R.layout.item_movie_search_history
            ) { holder, item ->
                holder.itemView.setOnClickListener {
                    searchKeyword(item as String)
                }
                DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView)?.setVariable(4, item)
            }
        )
    private val suggestAdapter =
        SimpleAdapter(
            LayoutItemType(
                MovieSearchSuggest::class.java,
                R.layout.item_movie_search_suggest
            ) { holder, item ->
                holder.itemView.setOnClickListener {
                    searchKeyword((item as MovieSearchSuggest).cName)
                }
                DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView)?.setVariable(4, item)
            }
        )
    /**
     * Tapping a result first records the current search box text as history, then opens the detail
     * screen for the item's id.
     */
    private val resultAdapter =
        MultiTypeAdapter(
            LayoutItemType(
                MovieCommon::class.java,
                R.layout.item_movie_search
            ) { holder, item ->
                holder.itemView.setOnClickListener {
                    saveSearchWord(keyword)
                    openMovieDetail((item as MovieCommon).id, this)
                }
                DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView)?.setVariable(4, item)
            }
        )
    
    /**
     * Holds a copy of the list last published by searchViewModel.results; each emission clears and
     * refills it rather than appending.
     */
    private val resultItems = ArrayList<Any>()
    
    // reloads the suggestions once more if the text changed while a request was throttled
    private val searchRunnable = Runnable {
        // State 2 means a keystroke arrived during the 500 ms window, so one trailing fetch picks
        // up the latest text. Either way the state drops back to defaultIndex, which reopens the
        // immediate-fetch path in scheduleSearch.
        if (searchState == 2) {
            loadHotKeys()
        }
        searchState = defaultIndex
    }
    
    /**
     * Hot search keys from the last successful loadData response; while this is null,
     * showRecentWords leaves the chips untouched.
     */
    private var recentWords: List<Any>? = null
    
    /**
     * 0 (defaultIndex) means idle, 1 means a fetch was just sent and the 500 ms window is open,
     * and 2 means the text changed again inside that window.
     */
    private var searchState = defaultIndex
    
    private var isLoading = false
    
    /**
     * Trimmed text of the search box, so "  abc " is searched and stored as "abc", and input made
     * only of spaces counts as empty.
     */
    val keyword: String get() = viewBinding.txtSearch.text.toString().trim()
    
    fun loadHotKeys() {
        val handle = MovieApi::class.java.service
            .getSearchSuggest(keyword)
            .request(this) { }
        handle.success = {
            suggestAdapter.setItems(it)
            viewBinding.suggestVisible = it.isNotEmpty()
        }
    }
    
    fun searchKeyword(keyword: String) {
        viewBinding.txtSearch.hideKeyboard()
        lifecycleScope.launch {
            // Setting the text also fires doAfterTextChanged, so a throttled suggestion fetch may
            // be scheduled alongside the search. loadResults reads the text back through keyword,
            // so it searches the trimmed form.
            viewBinding.txtSearch.setText(keyword)
            saveSearchWord(keyword)
            loadResults(true)
        }
    }
    
    /**
     * Typing "a" at 0 ms sends a fetch, posts the runnable for 500 ms and sets state 1. Typing
     * "ab" at 200 ms reposts the runnable for 700 ms and sets state 2. At 700 ms the runnable
     * fetches for "ab" and resets the state. Keystrokes kept closer than 500 ms apart keep pushing
     * the trailing fetch back.
     */
    fun scheduleSearch() {
        when {
            searchState > defaultIndex -> {
                viewBinding.txtSearch.removeCallbacks(searchRunnable)
                viewBinding.txtSearch.postDelayed(searchRunnable, 500)
                searchState = 2
            }
            
            else -> {
                searchState = 1
                viewBinding.txtSearch.postDelayed(searchRunnable, 500)
                loadHotKeys()
            }
        }
    }
    
    override fun initViews() {
        SearchPrefs.movieSearchSource = "recommend"
        val statusBar = statusBar()
        statusBar.window.statusBarColor = Color.WHITE
        statusBar.setLightStatusBar(true)
        
        viewBinding.titleBar.setNavigationOnClickListener { finish() }
        viewBinding.btnFind.setRoute("find?type=movie")
        viewBinding.btnCancel.clickThrottled(1000L) {
            finish()
        }
        
        viewBinding.rvHotKey.adapter = hotKeyAdapter
        searchViewModel.pageId = "10007"
        searchViewModel.results.observe(this) {
            resultItems.clear()
            resultItems.addAll(it)
        }
        viewBinding.adView.pageName = "movieSearch"
        
        viewBinding.rvHistory.itemAnimator = null
        viewBinding.rvHistory.layoutManager = FlexboxLayoutManager(this@MovieSearchActivity)
        val spaceSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, resources.displayMetrics).toInt()
        viewBinding.rvHistory.addItemDecoration(SpaceItemDecoration(spaceSize, spaceSize))
        viewBinding.rvHistory.adapter = historyAdapter
        
        viewBinding.rvSuggest.itemAnimator = null
        viewBinding.rvSuggest.adapter = suggestAdapter
        val suggestSpaceSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, resources.displayMetrics).toInt()
        viewBinding.rvSuggest.addItemDecoration(SpaceItemDecoration(suggestSpaceSize, suggestSpaceSize))
        
        viewBinding.rvRecent.itemAnimator = null
        viewBinding.rvRecent.adapter = recentAdapter
        
        viewBinding.rvResult.itemAnimator = null
        viewBinding.rvResult.layoutManager = GridLayoutManager(this@MovieSearchActivity, 2)
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, resources.displayMetrics).toInt()
        viewBinding.rvResult.addItemDecoration(SpaceItemDecoration(padding, padding))
        resultAdapter.setPageConfig(PageConfig(0, 15))
        resultAdapter.setLoadMoreEnabled(false)
        resultAdapter.setOnLoadMore { loadResults(false) }
        viewBinding.rvResult.adapter = resultAdapter
        
        // Gaining focus fetches suggestions at once, outside the searchState throttle; losing
        // focus only hides them.
        viewBinding.txtSearch.setOnFocusChangeListener { _, hasFocus ->
            when {
                hasFocus -> loadHotKeys()
                else -> viewBinding.suggestVisible = false
            }
        }
        // Clearing the box hides suggestions and restores the hot-key chips; any other text goes
        // through the throttle instead of fetching on every keystroke.
        viewBinding.txtSearch.doAfterTextChanged {
            when {
                it.isNullOrEmpty() -> {
                    viewBinding.suggestVisible = false
                    showRecentWords()
                }
                
                else -> scheduleSearch()
            }
        }
        
        // Returning true consumes the IME search action; any other action falls through to default
        // handling.
        viewBinding.txtSearch.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    searchKeyword(keyword)
                    true
                }
                
                else -> false
            }
        }
        // Stores an empty MovieSearchHistory and empties the on-screen list in the same step, so
        // both stay in step.
        viewBinding.btnClearHistory.clickThrottled(1000L) {
            SearchHistoryStore.movieSearchHistory = MovieSearchHistory(ArrayList())
            historyAdapter.setItems(ArrayList<String>())
            viewBinding.historyVisible = false
        }
        historyAdapter.setItems(SearchHistoryStore.movieSearchHistory.movieWords)
        // Retry goes to loadData, which refetches hot search keys rather than repeating the last
        // search.
        viewBinding.layoutError.btnRetry.clickThrottled(1000L) {
            loadData(true)
        }
        // Starting visibility: results and suggestions are hidden, and history is shown only when
        // stored words exist.
        viewBinding.pageState = 1
        viewBinding.resultVisible = false
        viewBinding.historyVisible = SearchHistoryStore.movieSearchHistory.movieWords.isNotEmpty()
        viewBinding.suggestVisible = false
    }
    
    override fun onResume() {
        super.onResume()
        // Repeated on every resume, so the value is set back to "recommend" each time the screen
        // returns to the foreground.
        SearchPrefs.movieSearchSource = "recommend"
    }
    
    /**
     * isRefresh is not used here. showRecentWords is also called right away, so chips cached from
     * an earlier response reappear before the new request completes.
     */
    override fun loadData(isRefresh: Boolean) {
        // 加载热门搜索
        val handle = MovieApi::class.java.service
            .getHotSearchKeys()
            .request(this) { }
        handle.success = {
            recentWords = it
            showRecentWords()
        }
        showRecentWords()
    }
    
    fun saveSearchWord(keyword: String) {
        val words = keyword.splitWords()
        // Puts whatever splitWords yields from the keyword first, followed by the old history with
        // entries equal to the whole keyword removed. For example, old history ["b","a"] and
        // keyword "a", with splitWords giving ["a"], becomes ["a","b"].
        val keys = words + (SearchHistoryStore.movieSearchHistory.movieWords - keyword)
        SearchHistoryStore.movieSearchHistory = MovieSearchHistory(keys)
        historyAdapter.setItems(keys)
        viewBinding.historyVisible = true
    }
    
    fun loadResults(isRefresh: Boolean) {
        // Only a refresh is dropped while a request is outstanding; page loads triggered through
        // setOnLoadMore are not checked against isLoading.
        if (isRefresh && isLoading) {
            return
        }
        val adapter = resultAdapter
        if (isRefresh) {
            // Resets the paging cursor for a new query. The search event is tracked only for a
            // non-empty keyword and only when analytics is present.
            adapter.lastId = ""
            val kw = keyword
            if (kw.isNotEmpty()) {
                if (analytics != null) {
                    trackEvent(appContext(), "3", mapOf("k" to kw) + commonParams())
                }
            }
        }
        isLoading = true
        val handle = MovieApi::class.java.service
            .searchMovies(keyword, adapter.lastId)
            .request(this) {
                // Only page-load failures are passed to the adapter.
                if (!isRefresh) {
                    adapter.loadFailed()
                }
            }
        handle.success = {
            adapter.loadSuccess(it)
            viewBinding.resultVisible = true
        }
        // isLoading is set back to false by this interceptor on the handle; nothing else in this
        // class clears it.
        handle.interceptors.add { isLoading = false }
    }
    
    fun showRecentWords() {
        val recentWords = recentWords
        // Chips are replaced only after hot keys have arrived and while the box is empty, so a
        // response that lands while the user is typing leaves them as they are.
        if (recentWords != null && keyword.isEmpty()) {
            recentAdapter.setItems(recentWords)
        }
    }
    
    companion object {
        const val defaultIndex = 0
    }
}
