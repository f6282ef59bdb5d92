/*
 * Shows a ranking list chosen by a tab (rank type) and two radio groups (status and length), and
 * reloads from the first page whenever any choice changes. loadData sends the current type,
 * status, length and page number to rankBooks. Each result goes to a RankingListCallback built
 * with this activity, mode 0 for data and mode 1 for a failure, and the refresh flag. showError is
 * how failures reach the screen: a toast alone, or the error panel with a retry.
 */
package com.milanix.novel.book.ui.discover

import android.view.View
import android.widget.RadioGroup
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.c.ui.arch.XuArchActivity
import com.databinder.BinderLookup
import com.decoration.SpaceItemDecoration
import com.extras.ExtraDelegate
import com.google.android.material.tabs.TabLayout
import com.itemtype.ItemType
import com.ixleza.RankingListCallback
import com.milanix.novel.book.R
import com.milanix.novel.book.data.BookCommon
import com.milanix.novel.network.BookApi
import com.network.ServiceLocator
import com.multitype.MultiTypeAdapter
import com.requests.observe
import com.state.RefreshState
import com.views.bindView
import kotlin.reflect.KProperty

/**
 * Route book/ranking (extra rankType): the novel ranking by type (tabs), status and length (choices), paged by
 * the server's page number. RankingListCallback takes each page or failure.
 */
class BookRankingActivity : XuArchActivity(R.layout.activity_book_ranking) {
    /**
     * Written by the tab listener, so every later load uses the tab last chosen; the default is
     * "hot" when the intent has none.
     */
    private var rankType: String by ExtraDelegate("hot")
    private val toolbar: Toolbar by bindView(R.id.toolbar)
    private val tabs: TabLayout by bindView(R.id.tabs)
    private val statusGroup: RadioGroup by bindView(R.id.group_status)
    private val lengthGroup: RadioGroup by bindView(R.id.group_length)
    private val refreshLayout: SwipeRefreshLayout by bindView(R.id.refresh)
    private val recycler: RecyclerView by bindView(R.id.recycler)
    private val errorPanel: View by bindView(R.id.layout_error)

    /**
     * Lazy, so the refresh layout is looked up only on first use, after the content view exists.
     */
    @JvmField
    val refreshState: Lazy<RefreshState> = lazy { RefreshState(refreshLayout) }

    /** The page the next load asks for. */
    @JvmField
    var page = 1

    @JvmField
    val pagingAdapter = MultiTypeAdapter(
        ItemType(BookCommon::class.java, R.layout.item_book_general) { holder, item ->
            BinderLookup.find(holder.itemView)?.bindVariable(4, item)
        },
    )

    /**
     * The tab tags, in the same order as the two title strings zipped with them in initView.
     */
    private val types = listOf("hot", "new")
    private var status = "0"
    private var length = "0"

    override fun initView() {
        toolbar.setNavigationOnClickListener { finish() }
        // A tab is selected as it is added only when its type equals the incoming rankType.
        for ((type, title) in types.zip(listOf(R.string.book_rank_hot, R.string.book_rank_new))) {
            tabs.addTab(tabs.newTab().setText(title).setTag(type), type == rankType)
        }
        // Attached after the tabs are added, so the initial selection does not fire a reload.
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                rankType = tab.tag as String
                reload()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // Any checked id other than the two named ones sends "0", including -1 when the group is
        // cleared.
        statusGroup.setOnCheckedChangeListener { _, id ->
            status = when (id) { R.id.status_serial -> "1"; R.id.status_over -> "2"; else -> "0" }
            reload()
        }
        lengthGroup.setOnCheckedChangeListener { _, id ->
            length = when (id) { R.id.length_short -> "1"; R.id.length_long -> "2"; else -> "0" }
            reload()
        }
        refreshLayout.setOnRefreshListener { loadData(true) }
        recycler.addItemDecoration(SpaceItemDecoration(0, resources.getDimensionPixelSize(R.dimen.book_list_space)))
        pagingAdapter.setLoadEnabled(false)
        pagingAdapter.setOnLoadMore { loadData(false) }
        recycler.adapter = pagingAdapter
    }

    /**
     * The spinner is shown from code here, because setting isRefreshing does not call the refresh
     * listener; a pull gesture calls loadData directly instead.
     */
    private fun reload() {
        refreshLayout.isRefreshing = true
        loadData(true)
    }

    override fun loadData(refresh: Boolean) {
        if (refresh) {
            // A refresh restarts at page 1 and hides an error panel left from an earlier failure.
            page = 1
            errorPanel.visibility = View.GONE
        }
        // A new callback is built for each result; refresh tells it whether this is the first
        // page.
        ServiceLocator.get(BookApi::class.java).rankBooks(rankType, status, length, page.toString())
            .observe(this) { RankingListCallback(refresh, this, 0).invoke(it) }
            .onFailure = { RankingListCallback(refresh, this, 1).invoke(it) }
    }

    /** A failed first page shows the error panel, whose retry runs [retry]; a failed next page only says so. */
    fun showError(retry: Function1<Any?, Any?>?) {
        // With no retry given, a failure only shows a toast, whatever the list holds.
        if (retry == null) {
            Toast.makeText(this, R.string.book_load_failed, Toast.LENGTH_SHORT).show()
            return
        }
        // The panel is shown only over an empty list; with rows already there, only the retry
        // button's listener is replaced.
        if (pagingAdapter.itemCount == 0) errorPanel.visibility = View.VISIBLE
        // The retry is called with the tapped button; each failure sets a new listener in place of
        // the previous one.
        errorPanel.findViewById<View>(R.id.btn_retry)!!.setOnClickListener { retry(it) }
    }

    companion object {
        /** The delegated properties of this class, in declaration order. */
        @JvmField
        val propertyDelegates: Array<KProperty<*>> = arrayOf(BookRankingActivity::rankType)
    }
}
