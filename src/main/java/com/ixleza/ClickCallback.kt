package com.ixleza

import com.base.rv.itemtype.ItemHolder
import com.diff.DiffCallback
import com.milanix.novel.video.data.VideoTabItem
import com.milanix.novel.video.ui.discover.VideoListBlockActivity
import com.milanix.novel.video.ui.discover.VideoListCategoryActivity
import com.request.RequestUtils

/**
 * Tab clicks: 10 a category tab of VideoListBlockActivity (selects it and loads its first page), 11 a
 * tag tab of VideoListCategoryActivity (reloads).
 */
class ClickCallback(private val activity: Any, private val kind: Int) : (ItemHolder, Any?) -> Unit {
    override fun invoke(holder: ItemHolder, item: Any?) {
        item as VideoTabItem
        when (kind) {
            10 -> with(activity as VideoListBlockActivity) {
                selectedCategory = item.id
                RequestUtils.submitDiff(tabAdapter, DiffCallback(4), tabAdapter.items.map { (it as VideoTabItem).copy(selected = it.id == item.id) })
                loadData(true)
            }

            else -> (activity as VideoListCategoryActivity).loadData(true)
        }
    }
}
