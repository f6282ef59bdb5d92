/*
 * Shows the gold tasks in the shared list layout, loaded in one request with no paging. Each row
 * shows the task title and either the done text or the gold it earns. An empty list shows the
 * empty state, a failure shows the error state, and retry loads again.
 */
package com.milanix.novel.user.ui

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.multitype.MultiTypeAdapter
import com.b.widget.CenteredTitleBar
import com.c.data.GoldTaskItem
import com.c.ui.arch.XuArchActivity
import com.common.DataItemType
import com.milanix.novel.user.R
import com.network.ServiceLocator
import com.request.RequestUtils
import com.state.PageStateController
import com.teltavik.api.UserApi

/** 赚金币: the gold tasks and what each earns, or that it is done. */
class TaskActivity : XuArchActivity(R.layout.activity_user_list) {
    private val stateController by lazy { PageStateController(this) }
    val adapter = MultiTypeAdapter(DataItemType(GoldTaskItem::class.java, R.layout.item_text) { holder, task ->
        holder.itemView.requireViewById<TextView>(R.id.title).text = task.title
        holder.itemView.requireViewById<TextView>(R.id.content).text =
            if (task.done) getString(R.string.user_task_done) else getString(R.string.user_task_gold, task.gold)
    })

    override fun initView() {
        findViewById<CenteredTitleBar>(R.id.toolbar)!!.apply {
            setTitle(R.string.user_gold_task)
            setNavigationOnClickListener { finish() }
        }
        // The refresh flag is not read by loadData, which replaces the whole list on every load.
        stateController.options().onRetry = { loadData(true) }
        findViewById<RecyclerView>(R.id.list)!!.adapter = adapter
    }

    override fun loadData(refresh: Boolean) {
        RequestUtils.request(ServiceLocator.get(UserApi::class.java).getTasks(), this) { tasks ->
            adapter.submitList(tasks.list)
            // Decides the state from the list just received, which is also the whole content
            // because there is no paging.
            if (tasks.list.isEmpty()) stateController.showEmpty() else stateController.showContent()
        }.onError = { stateController.showError() }
    }
}
