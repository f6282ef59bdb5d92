/*
 * Shows one book's chapters in a list and opens the reader at the tapped chapter. loadData asks
 * BookApi.chapterList for bookId. On success it replaces mChapters, hands the list to the adapter
 * and switches StatusHelper to content. On failure it shows the error state, whose retry runs
 * loadData(true) again. initView styles the window, wires the toolbar and list, and mirrors
 * VipStatus login changes into mHasLogin.
 */
package com.milanix.novel.book.ui.detail

import android.graphics.Color
import android.net.Uri
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import com.account.VipStatus
import com.milanix.novel.network.BookApi
import com.argument.ArgumentDelegate
import com.milanix.novel.book.R
import com.milanix.novel.book.data.BookChapter
import com.itemtype.ItemType
import com.click.throttleClicks
import com.fendarel.Router
import com.c.ui.arch.XuArchActivity
import com.databinding.ActivityBookChaptersBinding
import com.zalratec.decor.DividerDecoration
import com.sybelix.HashHelper
import com.base.rv.itemtype.ItemHolder
import com.adapter.BindingAdapter as Adapter
import com.net.ServiceCreator
import com.page.PageLoader
import com.request.RequestUtils
import com.state.StatusHelper
import com.zenlavia.Logger
import com.user.BindApi
import com.util.dpToPx
import com.window.WindowUtils
import kotlinx.coroutines.launch

class BookChaptersActivity : XuArchActivity(R.layout.activity_book_chapters) {

    /**
     * Read through ArgumentDelegate. When it is empty, loadData returns before any request, so the
     * status view keeps whatever state it had.
     */
    private val bookId: String by ArgumentDelegate()

    val binding: ActivityBookChaptersBinding by lazy {
        HashHelper.bindView(this, "contentView()", ActivityBookChaptersBinding::class.java)
    }

    private var pageLoader: PageLoader? = null

    private val mAdapterListener by lazy {
        ::postBind
    }

    private val mChapters by lazy {
        mutableListOf<BookChapter>()
    }

    /**
     * Single-type adapter: each BookChapter row opens the reader route. For example, bookId "42"
     * and chapter index 3 give "book/read?bookId=42&chapterIndex=3". The cast holds because the
     * item type is registered for BookChapter.
     */
    private val mAdapter = Adapter(
        ItemType(BookChapter::class.java, R.layout.item_book_chapter) { holder: ItemHolder, item: Any? ->
            holder.itemView.setOnClickListener {
                Router.navigate(this, Uri.parse("book/read?bookId=$bookId&chapterIndex=${(item as BookChapter).index}"))
            }
            // 4 is the id of the item's data binding variable
            DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView)?.setVariable(4, item)
        }
    )

    private val tabBehavior by lazy {
        StatusHelper(this)
    }

    private var mLoading = false
    private var mError = false
    private var mSelectIndex = -1

    /**
     * Seeded once when the activity is constructed, then kept current by the loginState observer
     * set up in initView.
     */
    private var mHasLogin = VipStatus.isLogin()

    override fun initView() {
        WindowUtils.statusBar(this).let { dsl ->
            dsl.window.statusBarColor = Color.WHITE
            dsl.setDarkFont(true)
        }
        tabBehavior.config().also {
            // Retry repeats the whole chapter request with isPlaceHolder true.
            it.onRetry = {
                loadData(true)
            }
        }
        pageLoader = PageLoader(
            this,
            {
            },
            {
            }
        )
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        binding.btnAction.throttleClicks(1000L) {
        }
        binding.rvChapters.let {
            it.adapter = mAdapter
            // With no item animator, replacing the full list in loadData redraws rows without
            // animated changes.
            it.itemAnimator = null
            val color = resources.getColor(R.color.divider, theme)
            it.addItemDecoration(
                DividerDecoration(4).apply {
                    // Divider thickness is dpToPx(0.5f), half a dp, drawn in the theme's divider
                    // color.
                    setDividerStyle(resources.dpToPx(1f / 2), color)
                }
            )
        }
        VipStatus.loginState.observe(this) {
            mHasLogin = it
        }
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
        }
    }

    override fun loadData(isPlaceHolder: Boolean) {
        if (bookId.isEmpty()) {
            return
        }
        // The success handler gets the fetched chapters. The failure handler is attached to the
        // returned request object just below.
        val request = RequestUtils.request(
            ServiceCreator.create(BookApi::class.java).chapterList(
                Logger.key(bookId), bookId
            ), this
        ) {
            // Clearing first makes a retry or reload replace the rows rather than append a second
            // copy.
            mChapters.clear()
            mChapters.addAll(it)
            mAdapter.setData(mChapters)
            tabBehavior.showContent()
        }
        request.onFailure = {
            tabBehavior.showError()
        }
        // Shows the loading state; the success handler later moves to content and onFailure to
        // error.
        tabBehavior.showLoading()
    }

    /**
     * Sends the given code to BindApi.bind through RequestUtils, tied to this activity.
     */
    private fun postBind(bindCode: String) {
        RequestUtils.request(ServiceCreator.create(BindApi::class.java).bind(bindCode), this) {

        }.onFailure = {

        }
    }
}
