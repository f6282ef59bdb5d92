/*
 * Builds and shows the home feed. loadData asks the network for one random page of home data and
 * hands the result to ContinueReadingCallbacks; on error, or when offline, loadCachedData parses
 * the MMKV copy, and if that copy has no blocks it shows loading and goes back to the network
 * through loadWithRetry. bindHomeData flattens homeData and currentSection into the items list for
 * HomeAdapter. onViewCreated must run first: it wires the state layout, the routes, a LiveData
 * over the novel_book table that refreshes the continue-reading view, a scroll listener sized from
 * the banner and toolbar, and pull-to-refresh. isBannerVisible is shared between bindHomeData and
 * updateToolbarStyle.
 */
package com.zenvaren

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.core.view.doOnLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.distinctUntilChanged
import androidx.recyclerview.widget.RecyclerView

import com.adapter.HomeAdapter
import com.milanix.novel.network.BookApi
import com.app.appContext
import com.milanix.novel.book.R
import com.milanix.novel.book.data.BannerPlaceholder
import com.milanix.novel.book.data.BookTip
import com.milanix.novel.book.data.HomeData
import com.milanix.novel.book.data.Section
import com.milanix.novel.book.ui.home.ContinueReadingView
import com.base.BaseFragment
import com.binding.viewById
import com.common.request
import com.common.setModels
import com.core.ui.state.StateLayout
import com.c.ui.widget.DefaultHeaderMarginTop
import com.logging.LogUtils.logValue
import com.event.observeEvent
import com.ext.bindRoute
import com.ext.fitStatusBar
import com.ext.topMargin
import com.http.createService
import com.json.jsonAdapter
import com.loading.LoadingHelper
import com.network.isNetworkAvailable
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.state.StateController
import com.stats.counter
import com.statusbar.isLightStatusBar
import com.statusbar.setLightStatusBar
import com.swipeback.registerSwipeBack
import com.tencent.mmkv.MMKV
import com.ui.dpToPx
import com.track.PageTracker
import com.util.bookTipText
import com.util.logD

class HomeFragment : BaseFragment(R.layout.fragment_home) {
    val viewModel by activityViewModels<AppInitializer>()
    val DATA_STORE_KEY = "cachedHomeData[%s]"

    val searchButton by viewById<ImageView>(R.id.btn_search)

    private val menuButton by viewById<ImageView>(R.id.btn_menu)
    private val toolbarLayout by viewById<FrameLayout>(R.id.toolbar)
    private val recyclerViewHolder by viewById<RecyclerView>(R.id.list)
    private val refreshLayout by viewById<SmartRefreshLayout>(R.id.refresh)
    val homeAdapter by lazy { HomeAdapter() }
    val items = ArrayList<Any>()


    private val refreshHelper by lazy { LoadingHelper(this) }

    private val stateLayout by viewById<StateLayout>(R.id.lyt_state)

    private val stateController by lazy { StateController(stateLayout) }
    var isBannerVisible: Boolean = true

    var homeData: HomeData? = null
    var currentSection: Section? = null
    var isReloading = false

    private val mmkv by lazy { MMKV.defaultMMKV() }


    override fun loadData(isFirst: Boolean) {
        if (isNetworkAvailable(requireContext())) {
            // 随机取第 1~5 页
            val page = (1..5).shuffled().first()
            val call = request(createService(BookApi::class.java).homeData(6, page), this) { data ->
                ContinueReadingCallbacks(this, 3).invoke(data)
            }
            // A failed request falls back to the cache, while onFinally ends the pull-to-refresh
            // animation whether the request succeeds or fails.
            call.onError = { loadCachedData() }
            call.onFinally.add { refreshLayout.finishRefresh() }
        } else {
            loadCachedData()
            // Offline, the refresh ends at once because no request will finish it.
            refreshLayout.finishRefresh()
        }
    }


    /**
     * The parameter shadows the field, so this.isBannerVisible is the stored value. Only parameter
     * false with field true gives a transparent toolbar and a dark status bar. Every other pair
     * gives a white, selected toolbar and a light status bar.
     */
    fun updateToolbarStyle(isBannerVisible: Boolean) {
        val window = requireActivity().window
        if (!isBannerVisible && this.isBannerVisible) {
            logD("bar lytToolbar 展开")
            // The current status-bar mode is checked first, so setLightStatusBar runs only when
            // the mode actually changes.
            if (isLightStatusBar(window!!)) {
                setLightStatusBar(window, false)
            }
            getToolbar().setBackgroundResource(android.R.color.transparent)
            getToolbar().isSelected = false
        } else {
            logD("bar lytToolbar 收缩 | ${this.isBannerVisible}")
            if (!isLightStatusBar(window!!)) {
                setLightStatusBar(window, true)
            }
            getToolbar().setBackgroundResource(android.R.color.white)
            getToolbar().isSelected = true
        }
    }




    /**
     * Rebuilds the list from scratch: the banner or a placeholder, then the blocks, then a book
     * tip leading to search. It also hides the loading overlay that onViewCreated shows and
     * switches the state layout to content.
     */
    fun bindHomeData() {
        if (refreshHelper.isShowing()) {
            refreshHelper.hide()
        }
        logValue(counter, "xxx ")
        counter = 0
        stateController.showContent()
        // Clearing first keeps repeated binds, such as cache then network, from stacking duplicate
        // rows.
        items.clear()
        homeData?.apply {
            // Banner
            val banner = banners
            if (banner != null && banner.data.isNotEmpty()) {
                isBannerVisible = true
                this@HomeFragment.items.add(banner)
            } else {
                // Without banner data a placeholder keeps the first row. updateToolbarStyle(true)
                // always takes its else branch, so the toolbar turns white.
                isBannerVisible = false
                this@HomeFragment.items.add(BannerPlaceholder("empty"))
                updateToolbarStyle(true)
            }

            // Blocks（动态模块）
            blocks.toMutableList().apply {
                // currentSection goes at index 1, after the first block. With a banner in front,
                // that is row 2 of items.
                currentSection?.let { add(1, it) }
            }.also { it?.let { it1 -> this@HomeFragment.items.addAll(it1) } }

            // 书籍推荐
            val bookTipsText = bookTipText(appContext())
            this@HomeFragment.items.add(BookTip(title = bookTipsText, uri = "book/search"))
        }


        setModels(homeAdapter, this@HomeFragment.items)


        getToolbar().visibility = View.VISIBLE

    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // ====== 记录打开 HomeFragment ======
        PageTracker.currentPage = "home"
    }

    fun getRecyclerView(): RecyclerView{ return recyclerViewHolder}
    fun getToolbar():FrameLayout {return toolbarLayout }



    /**
     * Cached data is used only when it parses and has at least one block. Otherwise the screen
     * shows loading and loadData(true) is handed to loadWithRetry.
     */
    fun loadCachedData() {
        val json = mmkv.decodeString(String.format(DATA_STORE_KEY, ""))
        val cached = json?.let { jsonAdapter(HomeData::class.java).fromJson(it) }
        if (cached != null && cached.blocks.isNotEmpty()) {
            homeData = cached
            bindHomeData()
        } else {
            stateController.showLoading()
            // 无缓存 → 走网络拉取
            loadWithRetry { loadData(true) }
        }
    }






    override fun onViewCreated() {
        // Keeps the state layout's view swaps from animating layout changes in its parent views.
        stateLayout.layoutTransition.setAnimateParentHierarchy(false)

        stateController.config().let { config ->
            config.onRetry = { loadData(true) }
            config.onEmpty = { config.applyEmptyStyle(it) }
            config.onError = { config.applyErrorStyle(it) }
        }

        searchButton.bindRoute("book/search")
        menuButton.bindRoute("book/category")


        PageTracker.currentPage = "home"

        // 监听 novel_book 表的变化
        val dao = viewModel.lazyInit.value
        // Room's invalidation tracker re-runs queryBooks whenever novel_book changes, and
        // distinctUntilChanged drops equal results. Observing with viewLifecycleOwner stops
        // updates when the view is destroyed.
        dao.database.invalidationTracker.createLiveData(arrayOf("novel_book")) { dao.queryBooks() }
            .distinctUntilChanged()
            .observe(viewLifecycleOwner) {
                ContinueReadingCallbacks(this, 0).invoke(it)
                view?.findViewById<ContinueReadingView>(R.id.continue_reading)?.loadContinue()
            }

        // Loads continue-reading once now, before the table emits anything.
        view?.findViewById<ContinueReadingView>(R.id.continue_reading)?.loadContinue()


        // With no item animator, setModels replaces the rows without change animations.
        getRecyclerView().setItemAnimator(null)
        getRecyclerView().adapter = homeAdapter

        // ====== 计算 Banner 高度并设置滚动监听 ======
        getToolbar().doOnLayout {
            it.fitStatusBar()

            val bannerHeight = (dpToPx(resources, 370)).toInt()

            // The scroll distance is the banner height minus toolbar height, top margin and 32 dp.
            // At density 1: 370 − (56 + 24 + 32) = 258 px.
            val toolbarMaxHeight = getToolbar().height + getToolbar().topMargin() + dpToPx(resources, 32).toInt()

            getRecyclerView().addOnScrollListener(
                ContinueReadingScrollListener(
                    this@HomeFragment,
                    bannerHeight - toolbarMaxHeight,

                )
            )
        }

        refreshLayout.setRefreshHeader(DefaultHeaderMarginTop(requireContext()))
        // Pull-to-refresh reloads with isFirst false.
        refreshLayout.setOnRefreshListener(OnRefreshListener { loadData(false) })


        observeEvent(this@HomeFragment, "eventDetachContinue") {
            view?.findViewById<ContinueReadingView>(R.id.continue_reading)?.loadContinue()
        }

        // ====== SwipeBack：注册 RecyclerView
        registerSwipeBack(this) { getRecyclerView() }

        // The overlay stays up until bindHomeData hides it.
        refreshHelper.show()
    }
}
