/*
 * Shows a paged list of articles from ArticleApi.getHomeArticles in a RecyclerView, under a
 * toolbar that starts transparent with its title hidden. initView sets up the window, the state
 * view's retry handler, the list and its load-more hook, and a scroll listener that is given the
 * toolbar colour inputs. loadData sends the request for the adapter's current page and passes the
 * refresh flag to both its success and error callbacks, showing a loading indicator meanwhile.
 */
package com.milanix.novel.video.ui.article

import android.graphics.Color
import android.os.Build
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.animation.ItemAnimation
import com.ixsavo.api.ArticleApi
import com.article.ArticleListActions
import com.article.ArticleListClickListener
import com.article.ArticleListResultCallback
import com.article.ArticleListScrollListener
import com.milanix.novel.video.R
import com.milanix.novel.video.data.ArticleCommon
import com.itemtype.ItemType
import com.itemtype.ItemType as LayoutItemType
import com.bindingaction.BindingClickAction
import com.click.ViewClickUtils
import com.compat.DisplayCutoutCompat
import com.c.ui.arch.XuArchActivity
import com.databinding.ActivityArticleListBinding
import com.decoration.SpacingDecoration as SpaceItemDecoration
import com.preference.StringPreference as IntentExtra
import com.sybelix.HashHelper
import com.base.rv.itemtype.ItemHolder
import com.net.support.ErrorMessages
import com.multitype.MultiTypeAdapter
import com.request.RequestUtils
import com.progress.ProgressController as StateLayoutHelper
import com.network.ServiceLocator
import com.resource.ResourceUtils
import com.zalratec.util.ViewUtils
import com.window.WindowUtils

class ArticleListActivity : XuArchActivity(R.layout.activity_article_list) {

    private var counter = 0

    private val binding by lazy {
        HashHelper.bindContentView(this, "contentView()", ActivityArticleListBinding::class.java) as ActivityArticleListBinding
    }

    /**
     * Read through the IntentExtra delegate, with the given string as its default, and written to
     * tvTitle in initView.
     */
    private val title: String by IntentExtra("每日吃瓜", 2)

    /**
     * Maps ArticleCommon items to item_article_list rows; if a row's itemView has no data binding,
     * the safe call skips it and the row is left unbound.
     */
    val adapter = MultiTypeAdapter(
        *arrayOf<ItemType>(
            LayoutItemType(ArticleCommon::class.java, R.layout.item_article_list) { holder: ItemHolder, item: Any? ->
                // 4 为列表项数据绑定的变量 id
                DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView)?.setVariable(4, item)
            }
        )
    )

    /**
     * Reset to 1 on refresh; the request itself reads adapter.page, which is reset at the same
     * time.
     */
    private var pageIndex = 1
    /**
     * initView casts this value to StateLayoutHelper to reach its state view, so the first access,
     * and the creation, happens there.
     */
    val stateHelperLazy = lazy(ArticleListActions(this, 0))

    override fun initView() {
        // Cutout attributes are changed only on API 28 and up. The attributes are copied out,
        // updated and reassigned so the window applies them, and any exception is dropped so the
        // rest of setup still runs.
        if (Build.VERSION.SDK_INT >= 28) {
            try {
                val lp = window.attributes
                DisplayCutoutCompat.update(lp)
                window.attributes = lp
            } catch (e: Exception) {
            }
        }
        val bar = WindowUtils.obtainBar(this)
        HashHelper.setupSystemBars(bar.window as Window, true, 0, bar, false)
        (stateHelperLazy.value as StateLayoutHelper).getStateView().onRetryClick = ArticleListClickListener(this, 0)
        binding.toolbar.setNavigationOnClickListener(ArticleListClickListener(this, 1))
        binding.tvTitle.text = title
        binding.recyclerView.run {
            setHasFixedSize(true)
            // Nested scrolling is off, and scroll position is tracked on scrollView, whose
            // listener is set further down.
            isNestedScrollingEnabled = false
            // The default item animator is removed, so row animation comes only from the
            // ItemAnimation set on the adapter below.
            itemAnimator = null

            // 12 dp is converted to pixels once, and the same value is passed for both spacing
            // arguments.
            val padding = ResourceUtils.dpToPx(this@ArticleListActivity.resources, 12).toInt()
            addItemDecoration(SpaceItemDecoration(padding, padding))

            layoutManager = LinearLayoutManager(context)

            adapter = this@ArticleListActivity.adapter.apply {
                setItemAnimation(ItemAnimation(0, 15))
                setAnimationFirstOnly(false)
                // Load-more is handled by a separate ArticleListActions instance; the one held in
                // stateHelperLazy is not reused here.
                setOnLoadMore(ArticleListActions(this@ArticleListActivity, 1))
            }
        }
        binding.run {
            ViewUtils.adjustToolbar(toolbar)
            toolbar.setBackgroundColor(Color.TRANSPARENT)
            tvTitle.alpha = 0f
            // The listener is given a 210 dp distance in pixels, the binding, and the window
            // background colour reduced to RGB.
            scrollView.setOnScrollChangeListener(
                ArticleListScrollListener(
                    this@ArticleListActivity, ResourceUtils.dpToPx(resources, 210).toInt(),
                    this, applicationContext.getColor(R.color.windowBackground) and 0xffffff
                )
            )
            // 1000 ms is passed as the single-click interval for the back-to-top button.
            ViewClickUtils.setOnSingleClick(btnTop, 1000L, BindingClickAction(this, 20))
        }
    }

    override fun loadData(refresh: Boolean) {
        val adapter = adapter
        // A refresh restarts from page 1 by setting the adapter's page string to "1" before the
        // request is built, so the request reads that value.
        if (refresh) {
            pageIndex = 1
            adapter.setPage(1.toString())
        }

        val task = RequestUtils.launch(
            ServiceLocator.create(ArticleApi::class.java).getHomeArticles(adapter.page),
            this,
            ArticleListResultCallback(refresh, this, 0)
        )
        // The error callback is built with the same refresh flag as the success callback.
        task.onError = ArticleListResultCallback(refresh, this, 1)
        // The task is wrapped so that a loading message from common_loading is shown while it
        // runs.
        ErrorMessages.withLoading(task, this, getString(R.string.common_loading))
    }
}
