/*
 * Queries a continue-reading entry for a ContinueReadingView through its model's repository in a
 * suspending call. A result shows the card and binds it; no result posts "eventDetachContinue",
 * the text that kind 1 of ContinueReadingCallbacks logs before removing the view, and clears
 * ActivityTracker.showContinue.
 */
package com.zenvaren

import com.milanix.novel.book.ui.home.ContinueReadingView
import com.database.DatabaseUtil
import com.event.EventBus
import com.milanix.book.query.BookDbQuery
import com.readhistory.ContinueData
import com.appconfig.ActivityTracker

/**
 * 负责加载『继续阅读』卡片数据的协程逻辑。
 */
object ContinueReadingLoader {

    /**
     * 触发继续阅读数据加载。
     * 如果查询到数据，则绑定到 UI；否则发送事件标记可隐藏卡片。
     */
    suspend fun load(view: ContinueReadingView) {
        val repository = ContinueReadingView.getModel(view).repository.value
        // read-only query, outside a transaction
        val data = DatabaseUtil.performSuspending(
            repository.database,
            true,
            false,
            BookDbQuery(repository, 15)
        ) as ContinueData?
        if (data != null) {
            // The card is shown before its adapter binds the data.
            ContinueReadingView.showCard(view)
            ContinueReadingView.getAdapter(view).bind(data)
        } else {
            ContinueReadingView.getModel(view)
            EventBus.post("eventDetachContinue")
            ActivityTracker.showContinue = false
        }
    }
}
