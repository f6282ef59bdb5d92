/*
 * Drives a book search screen. Typing shows a suggestion panel and requests suggestions under a
 * 500 ms debounce. Submitting a keyword (IME search action, a key chip or a suggestion row) hides
 * the panel, puts the keyword at the head of the saved history and runs a paged book search.
 * Results build up in bookAdapter, with runtimeType carrying the next-page cursor between search
 * calls, while the searching flag stops a fresh search from starting during one in flight.
 * initView wires every list, listener and starting panel state, and loadData fetches the list that
 * showHistory renders only while the field is empty.
 */
package com.milanix.novel.book.ui.discover

import android.graphics.Color
import android.util.TypedValue
import android.view.inputmethod.EditorInfo

import androidx.activity.viewModels
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope

import com.adapter.BindingAdapter
import com.adapter.SingleTypeAdapter
import com.milanix.novel.network.BookApi
import com.appctx.AppContext
import com.account.VipStatus
import com.milanix.novel.book.R
import com.milanix.novel.book.data.BookCommon
import com.milanix.novel.book.data.HotKey
import com.milanix.novel.book.data.SearchHistory
import com.milanix.novel.book.data.SearchSuggest
import com.milanix.novel.book.databinding.ActivityBookSearchBinding
import com.base.rv.itemtype.ItemHolder
import com.binding.ViewBindingUtils
import com.c.ui.arch.XuArchActivity
import com.decoration.SpaceDecoration
import com.ext.clicks
import com.ext.reportEvent
import com.google.android.flexbox.FlexboxLayoutManager
import com.itemtype.ItemType
import com.keyboard.hideKeyboard
import com.multitype.MultiTypeAdapter
import com.network.ServiceLocator
import com.paging.PagingConfig as PageInfo
import com.storage.ObjectDelegate as HistoryPreference
import com.repository.BookRepository
import com.request.RequestUtils
import com.route.bindRoute
import com.stat.KvStore
import com.track.Trackers
import com.util.WindowUtils
import com.viewmodel.SearchViewModel

import kotlinx.coroutines.launch

class BookSearchActivity : XuArchActivity(R.layout.activity_book_search) {

    /**
     * Bound on first access; every view access in this class goes through contentView(), which
     * just returns it.
     */
    private val binding: ActivityBookSearchBinding by lazy {
        ViewBindingUtils.bind(this, "contentView()", ActivityBookSearchBinding::class.java)
    }

    private val viewModel: SearchViewModel by viewModels()

    /**
     * Unlike the other adapters this one is created lazily. Each item adapter passes its item to
     * the row's data binding through setVariable, and the safe call skips rows that have no
     * binding.
     */
    private val historyAdapter: BindingAdapter by lazy {
        SingleTypeAdapter(
            ItemType(SearchHistory::class.java, R.layout.item_search_history_key) { holder, item ->
                DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView)?.setVariable(4, item)
            }
        )
    }

    private val hotKeyAdapter = SingleTypeAdapter(
        ItemType(HotKey::class.java, R.layout.item_search_hot_key) { holder, item ->
            DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView)?.setVariable(4, item)
        }
    )

    private val keyAdapter = SingleTypeAdapter(
        ItemType(String::class.java, R.layout.item_search_key) { holder, item ->
            holder.itemView.setOnClickListener { searchBook(item as String) }
            DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView)?.setVariable(4, item)
        }
    )

    private val suggestAdapter = SingleTypeAdapter(
        ItemType(SearchSuggest::class.java, R.layout.item_search_suggest) { holder, item ->
            holder.itemView.setOnClickListener { searchBook((item as SearchSuggest).keyword) }
            DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView)?.setVariable(4, item)
        }
    )

    private val bookAdapter = MultiTypeAdapter(
        ItemType(BookCommon::class.java, R.layout.item_book_search) { holder: ItemHolder, item ->
            holder.itemView.setOnClickListener {
                // The row's current adapter position is passed along with the book.
                BookCommon.launch(this, item as BookCommon, holder.bindingAdapterPosition, null)
            }
            DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView)?.setVariable(4, item)
        }
    )

    /**
     * Reads and writes go through the delegate, which falls back to a new SearchHistory() when
     * nothing is held. Every change assigns a whole new SearchHistory instead of editing words in
     * place.
     */
    private var searchKeyHistory: SearchHistory by HistoryPreference(SearchHistory::class.java, SearchHistory())

    private val bookRepository by lazy { BookRepository() }

    /**
     * Null until loadData's request succeeds, and showHistory renders nothing while it stays null.
     */
    private var cachedHistory: ArrayList<SearchHistory>? = null
    private var searchState = 0 // 0 idle, 1 waiting, 2 input changed while waiting
    /**
     * Set for the whole life of a book request and cleared in its finally hook. It blocks only
     * fresh searches, not load-more.
     */
    private var searching = false
    private var keyHistoryList: Set<String> = emptySet()
    private val searchKeyList = arrayListOf<String>()

    // Runs once the 500 ms wait is over; a change made meanwhile starts another round
    private val autoSearchAction = Runnable {
        if (searchState == 2) {
            searchState = 0
            startAutoSearch()
        } else {
            searchState = 0
        }
    }

    fun getHotKeys() {
        // Requests suggestions for the current trimmed keyword into suggestAdapter. The empty
        // onError drops failures, so the panel keeps its earlier rows.
        RequestUtils.request(ServiceLocator.get(BookApi::class.java).searchSuggest(getKeyword()), this) {
            RequestUtils.render(suggestAdapter, it)
        }.onError = {}
    }

    fun searchBook(key: String) {
        contentView().txtSearch.hideKeyboard()
        lifecycleScope.launch {
            // setText fires the text watcher, so a non-empty key also shows the suggest panel and
            // starts a suggestion round; the panel is hidden again right after. The caret is then
            // put at the end of the key.
            contentView().txtSearch.setText(key)
            contentView().setShowSuggest(false)
            contentView().txtSearch.setSelection(key.length)
            saveHistory(key)
            search(true)
        }
    }

    /**
     * Debounce with a leading request: the first change requests at once and opens a 500 ms
     * window. Later changes only push the deadline back and mark state 2, and a window that closes
     * in state 2 requests once more. Example: "a" at 0 ms is requested; "ab" at 200 ms moves the
     * deadline to 700 ms; at 700 ms "ab" is requested and a new window runs to 1200 ms.
     */
    fun startAutoSearch() {
        if (searchState > 0) {
            // Removing before posting keeps a single pending runnable, so each keystroke restarts
            // the 500 ms count.
            contentView().txtSearch.removeCallbacks(autoSearchAction)
            contentView().txtSearch.postDelayed(autoSearchAction, 500L)
            searchState = 2
            return
        }
        searchState = 1
        contentView().txtSearch.postDelayed(autoSearchAction, 500L)
        getHotKeys()
    }

    override fun initView() {
        // Set here and again in onResume, so the value is restored each time the screen returns to
        // the front.
        KvStore.source = "recommend"
        val windowController = WindowUtils.getController(this)
        windowController.window.statusBarColor = Color.WHITE
        windowController.setLightStatusBar(true)
        contentView().toolbar.setNavigationOnClickListener {
            finish()
        }
        contentView().btnFind.bindRoute("find?type=novel")
        contentView().btnCancel.clicks(1000L) {
            finish()
        }
        contentView().rvHotKey.adapter = hotKeyAdapter
        // Repository keywords feed hotKeyAdapter, while the view model's recommended keys feed
        // keyAdapter.
        bookRepository.getRecommendKeyWords().asLiveData().observe(this) {
            RequestUtils.render(hotKeyAdapter, it)
        }
        viewModel.getRecommend(VipStatus.current.categoryId)
        viewModel.recommendSearchKey.asLiveData().observe(this) {
            RequestUtils.render(keyAdapter, it)
        }
        contentView().adView.load("novelSearch")
        contentView().rvSearchKey.itemAnimator = null
        contentView().rvSearchKey.layoutManager = FlexboxLayoutManager(this)
        // Converts 10 dp to pixels; at density 3.0 this gives 30 px, and toInt drops any fraction.
        val keySpace = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, resources.displayMetrics).toInt()
        contentView().rvSearchKey.addItemDecoration(SpaceDecoration(keySpace, keySpace))
        contentView().rvSearchKey.adapter = keyAdapter

        contentView().rvSuggest.itemAnimator = null
        contentView().rvSuggest.adapter = suggestAdapter
        val suggestSpace = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, resources.displayMetrics).toInt()
        contentView().rvSuggest.addItemDecoration(SpaceDecoration(suggestSpace, suggestSpace))

        contentView().rvHistory.itemAnimator = null
        contentView().rvHistory.adapter = historyAdapter
        contentView().rvBook.itemAnimator = null
        val bookSpace = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, resources.displayMetrics).toInt()
        contentView().rvBook.addItemDecoration(SpaceDecoration(bookSpace, bookSpace))
        bookAdapter.setPageInfo(PageInfo(0, 15))
        // With automatic loading off, later pages come only through this listener, whose
        // search(false) appends the next page using the stored cursor.
        bookAdapter.setAutoLoadMore(false)
        bookAdapter.setOnLoadMoreListener {
            search(false)
        }
        contentView().rvBook.adapter = bookAdapter
        // Returning to a field that already holds text requests suggestions again.
        contentView().txtSearch.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus && getKeyword().isNotEmpty()) {
                startAutoSearch()
            }
        }
        contentView().txtSearch.doAfterTextChanged { text ->
            if (text.isNullOrEmpty()) {
                contentView().setShowSuggest(false)
                // An emptied field hides suggestions and falls back to the history list.
                showHistory()
            } else {
                contentView().setShowSuggest(true)
                startAutoSearch()
            }
        }
        contentView().txtSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchBook(getKeyword())
                // Returning true consumes the action, so the keyboard does not handle it further.
                true
            } else {
                false
            }
        }
        contentView().btnClearHistory.clicks(1000L) {
            // Replaces the saved history with a new SearchHistory, then hides the history panel
            // and re-renders keyAdapter from its words.
            searchKeyHistory = SearchHistory()
            contentView().setShowHistory(false)
            RequestUtils.render(keyAdapter, searchKeyHistory.words)
        }

        // keyAdapter starts from the saved words, and the recommended-key observer above renders
        // into the same adapter, so whichever renders last is shown.
        RequestUtils.render(keyAdapter, searchKeyHistory.words)

        contentView().layoutError.btnRetry.clicks(1000L) {
            search(true)
        }
        // Starting layout: page state 1, suggestions and results hidden, history shown only when
        // words are saved.
        contentView().setPageState(1)
        contentView().setShowSuggest(false)
        contentView().setShowHistory(searchKeyHistory.words.isNotEmpty())
        contentView().setShowResult(false)
    }

    override fun onResume() {
        super.onResume()
        KvStore.source = "recommend"
    }

    override fun loadData(isEmpty: Boolean) {
        RequestUtils.request(ServiceLocator.get(BookApi::class.java).getSearchRecommend(), this) {
            // The response is copied into a new ArrayList before showHistory renders it.
            cachedHistory = ArrayList(it)
            showHistory()
        }.onError = {}
        // Runs at once as well, so an already cached list renders without waiting for the request.
        showHistory()
    }

    fun saveHistory(keyword: String) {
        // Newest keyword first, without repeating it further down
        val words = listOf(keyword) + (searchKeyHistory.words - keyword)
        searchKeyHistory = SearchHistory(words)
        RequestUtils.render(keyAdapter, words)
        contentView().setShowHistory(true)
    }

    fun contentView(): ActivityBookSearchBinding {
        return binding
    }

    fun getKeyword(): String {
        return contentView().txtSearch.text.toString().trim()
    }

    /**
     * clear=true starts from the first page with an empty cursor; clear=false asks for the page
     * after runtimeType and appends it.
     */
    fun search(clear: Boolean) {
        // A fresh search is dropped while any request is still running.
        if (clear && searching) {
            return
        }
        if (clear) {
            bookAdapter.runtimeType = ""
            val keyword = getKeyword()
            if (keyword.isNotEmpty()) {
                if (Trackers.searchTracker != null) {
                    // Sent only for a non-empty keyword while a tracker is set. With the map +
                    // operator, a key that also appears in commonParams takes the common value.
                    reportEvent(AppContext.get(), "3", mapOf("k" to keyword) + RequestUtils.commonParams())
                }
            }
        }
        searching = true
        val handle = RequestUtils.request(
            ServiceLocator.get(BookApi::class.java).searchBooks(getKeyword(), bookAdapter.runtimeType), this
        ) { data ->
            if (clear) {
                // Old rows are cleared only when the new first page arrives, so they stay visible
                // until then.
                bookAdapter.getData().clear()
            }
            bookAdapter.getData().addAll(data.list.orEmpty())
            // The same list is handed back to setData to refresh the adapter.
            bookAdapter.setData(bookAdapter.getData())
            // A missing next cursor becomes "", the same value a fresh search starts from.
            bookAdapter.runtimeType = data.next ?: ""
            // Page state 0 when the adapter holds any row, 2 when it holds none.
            contentView().setPageState(if (bookAdapter.itemCount > 0) 0 else 2)
            contentView().setShowResult(true)
        }
        handle.onError = {
            if (clear) {
                contentView().setPageState(2)
            }
        }
        handle.onFinally.add {
            // Runs on success and on failure, so a failed request does not leave searches blocked.
            searching = false
        }
    }

    fun showHistory() {
        val cache = cachedHistory
        // Renders only when the list has loaded and the trimmed field is empty; otherwise the
        // history list keeps its current rows.
        if (cache != null && getKeyword().isEmpty()) {
            RequestUtils.render(historyAdapter, cache)
        }
    }
}
