/*
 * Two message tabs share one activity-scoped MsgViewModel and one generic list fragment that
 * subclasses fill with their API page call and row binding. The server's paging cursor lives on
 * the adapter: load(true) clears it and replaces the list, load(false) sends it and appends. A tap
 * on an unread row marks it read and reloads from the first page. A readState value equal to a
 * fragment's tab also makes that fragment reload.
 */
package com.userpages

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import com.multitype.MultiTypeAdapter
import com.c.data.PageData
import com.c.data.XuSimplePage
import com.common.DataItemType
import com.milanix.novel.user.R
import com.milanix.novel.user.data.MsgInteractiveItem
import com.milanix.novel.user.data.MsgRead
import com.milanix.novel.user.data.MsgSystemItem
import com.network.ServiceLocator
import com.request.RequestUtils
import com.state.PageStateHelper
import com.teltavik.api.MessageApi
import retrofit2.Call

/** The messages screen's state: [readState] gets the tab (1 system, 2 interactive) whose messages were all read. */
class MsgViewModel : ViewModel() {
    /**
     * Shared by both tabs through the activity; each fragment compares the value with its own tab
     * number and ignores others.
     */
    val readState = MutableLiveData<Int>()
}

/**
 * One list of messages, paged by the server's cursor; tapping an unread message marks it read. It reloads when
 * its list was marked all read.
 */
abstract class MsgListFragment<T : Any>(private val type: String, private val tab: Int, itemClass: Class<T>) :
    Fragment(R.layout.fragment_list) {
    /**
     * Scoped to the activity, so the system and interactive fragments observe the same readState.
     */
    private val viewModel by activityViewModels<MsgViewModel>()
    /**
     * The row binder calls the subclass's bindItem, so rows are drawn by whichever fragment built
     * this adapter.
     */
    val adapter = MultiTypeAdapter(DataItemType(itemClass, R.layout.item_text) { holder, item -> bindItem(holder.itemView, item) })
    private val api get() = ServiceLocator.get(MessageApi::class.java)
    /**
     * Set in onViewCreated; load's callbacks use it, so load must not run before the view exists.
     */
    private lateinit var state: PageStateHelper

    abstract fun page(api: MessageApi, next: String): Call<XuSimplePage<T>>

    abstract fun bindItem(view: View, item: T)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        state = PageStateHelper(view.requireViewById(R.id.lyt_state))
        // Retry starts again from the first page.
        state.errorState().onRetry = { load(true) }
        view.requireViewById<RecyclerView>(R.id.list).adapter = adapter
        adapter.setOnLoadMoreListener { load(false) }
        // The observer follows the view's lifecycle, so a read-all signal reloads only while the
        // view exists.
        viewModel.readState.observe(viewLifecycleOwner) { if (it == tab) load(true) }
        load(true)
    }

    fun load(reset: Boolean) {
        // An empty cursor makes page() fetch the first page.
        if (reset) adapter.cursor = ""
        RequestUtils.request(page(api, adapter.cursor), viewLifecycleOwner) { page: PageData<T> ->
            if (reset) adapter.submitList(page.list) else adapter.appendItems(page.list)
            // A null next becomes "", which turns load-more off; e.g. next "p2" keeps it on and is
            // passed as the cursor next time.
            adapter.cursor = page.next ?: ""
            adapter.setLoadMoreEnabled(adapter.cursor.isNotEmpty())
            // Checked after the items change, so an empty first page shows the empty state.
            if (adapter.items.isEmpty()) state.showEmpty() else state.showContent()
        }.onError = { state.showError() }
    }

    /** Marks one message read on the server, then shows the list again. */
    fun read(id: String) {
        RequestUtils.request(api.markRead(MsgRead(id, type)), viewLifecycleOwner) { _: Boolean? -> load(true) }
    }

    protected fun bind(view: View, id: String, isRead: Boolean, title: String, content: String) {
        // Unread titles get a bullet prefix, e.g. "Hi" becomes "● Hi".
        view.requireViewById<TextView>(R.id.title).text = if (isRead) title else "● $title"
        view.requireViewById<TextView>(R.id.content).text = content
        // Only unread rows react to a tap; the reload that follows the read call redraws the row.
        view.setOnClickListener { if (!isRead) read(id) }
    }
}

/**
 * "system" goes into MsgRead as the type, and 1 is the tab matched against readState.
 */
class SystemMsgFragment : MsgListFragment<MsgSystemItem>("system", 1, MsgSystemItem::class.java) {
    override fun page(api: MessageApi, next: String) = api.getSystemMessages(next)
    override fun bindItem(view: View, item: MsgSystemItem) = bind(view, item.id, item.isRead, item.title, item.content)
}

/**
 * "interactive" goes into MsgRead as the type, and 2 is the tab matched against readState.
 */
class InteractiveMsgFragment : MsgListFragment<MsgInteractiveItem>("interactive", 2, MsgInteractiveItem::class.java) {
    override fun page(api: MessageApi, next: String) = api.getInteractiveMessages(next)
    override fun bindItem(view: View, item: MsgInteractiveItem) = bind(view, item.id, item.isRead, item.nickname, item.content)
}
