/*
 * The end-of-comic screen shows recommendations. initView() styles the status bar and toolbar,
 * then connects a ComicService flow, RecommendViewModel's recommendation and status data, and
 * CategoryViewModel's categories to ComicEndCallback instances that differ only by index. Indices
 * 0 to 4 cover the service flow, recommendations, status, the action button and categories, in
 * that order. Both initView() and onResume() set DurationTracker.source to "recommend", so the
 * value is restored each time the screen returns to the front.
 */
package com.milanix.novel.comic.ui.read

import android.view.Window
import androidx.activity.viewModels
import androidx.lifecycle.asLiveData
import com.adapter.ComicEndAdapter
import com.account.VipStatus
import com.milanix.novel.comic.R
import com.c.ui.arch.XuArchActivity
import com.callback.ComicEndCallback
import com.category.CategoryViewModel
import com.zenvaren.ContinueReadingClickHandler
import com.databinding.ComicEndBinding
import com.dalvivel.LazyFactory
import com.observer.ObserverWrapper
import com.sybelix.HashHelper
import com.recommend.RecommendViewModel
import com.service.ComicService
import com.statusbar.StatusBarStyle
import com.tracker.DurationTracker
import com.viewutil.ViewClickUtils
import com.window.WindowUtils
import java.util.LinkedHashSet

class ComicEndActivity : com.c.ui.arch.XuArchActivity(R.layout.activity_comic_end) {
    /**
     * The binding is created on its first read through HashHelper.bindContentView.
     */
    private val bindingDelegate = lazy {
        HashHelper.bindContentView(this, "contentView()", ComicEndBinding::class.java)
    }

    private val binding: ComicEndBinding
        get() = bindingDelegate.value as ComicEndBinding

    private val recommendViewModel: RecommendViewModel by viewModels()

    private val categoryViewModel: CategoryViewModel by viewModels()

    /**
     * The adapter is built by LazyFactory on its first read, and initView() casts it to
     * ComicEndAdapter.
     */
    private val adapterDelegate: Lazy<Any?> = lazy(LazyFactory(15))

    private val items: ArrayList<Any> = ArrayList()

    /**
     * The service is also built on first read and cast to ComicService in initView(); a different
     * type would throw ClassCastException.
     */
    private val serviceDelegate: Lazy<Any?> = lazy(LazyFactory(16))

    private var selectedIds: Set<Int> = emptySet()

    override fun initView() {
        DurationTracker.source = "recommend"
        val statusBar: StatusBarStyle = WindowUtils.statusBar(this)
        (statusBar.window as Window).setStatusBarColor(-1)
        statusBar.setLightStatusBar(true)
        val color: Int = resources.getColor(R.color.textHint, theme)
        val icon: android.graphics.drawable.Drawable? = binding.toolbar.getNavigationIcon()
        // The toolbar may have no navigation icon, and then the tint is skipped.
        if (icon != null) {
            icon.setTint(color)
        }
        binding.toolbar.setNavigationOnClickListener(
            ContinueReadingClickHandler(
                this,
                28
            )
        )
        (serviceDelegate.value as ComicService).flow().asLiveData().observe(
            this,
            ObserverWrapper(ComicEndCallback(this, 0), 26)
        )
        val recommendVm: RecommendViewModel = recommendViewModel
        val intent: android.content.Intent = intent
        // The launching intent is bound before fetch() is called.
        recommendVm.bindIntent(intent)
        recommendViewModel.fetch()
        recommendViewModel.recommendLive.observe(
            this,
            ObserverWrapper(ComicEndCallback(this, 1), 26)
        )
        recommendViewModel.statusLive.observe(
            this,
            ObserverWrapper(ComicEndCallback(this, 2), 26)
        )
        // A null animator turns off the RecyclerView's item change animations.
        binding.recyclerView.setItemAnimator(null)
        binding.recyclerView.setAdapter(adapterDelegate.value as ComicEndAdapter)
        ViewClickUtils.onThrottledClick(
            binding.actionButton,
            1000L,
            ComicEndCallback(this, 3)
        )
        // The category id comes from VipStatus, and the observer below still gets the loaded value
        // because LiveData delivers its latest value once the observer becomes active.
        CategoryViewModel.loadCategory(categoryViewModel, VipStatus.instance.comicCategoryId)
        categoryViewModel.categoryLive.asLiveData().observe(
            this,
            ObserverWrapper(ComicEndCallback(this, 4), 26)
        )
    }

    /**
     * Resetting the source here undoes any change made while another screen was in front.
     */
    override fun onResume() {
        super.onResume()
        val linkedHashSet: java.util.LinkedHashSet<*> = DurationTracker.keys
        DurationTracker.source = "recommend"
    }

    /**
     * Toggles have no effect on this screen.
     */
    override fun onToggle(value: Boolean) {
    }
}
