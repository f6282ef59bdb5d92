/*
 * Binds a VipItem row: it forces the row to ChapterAdapter.ITEM_HEIGHT, shows the chapter id in
 * the tip text and attaches a click handler with an empty body.
 */
package com.belvalix.lib.comic.ui

import android.view.View
import android.widget.TextView

import com.click.setOnClick
import com.welbeno.BaseCartoonHolder
import com.welbeno.ChapterAdapter
import com.alriLix.t103213.R
import com.belvalix.lib.comic.data.CartoonItem
import com.belvalix.lib.comic.data.VipItem

class VipViewHolder(itemView: View) : BaseCartoonHolder(itemView) {

    val tipView: TextView = itemView.findViewById<TextView>(R.id.txt_tip)!!

    override fun bind(item: CartoonItem, position: Int) {
        // Throws ClassCastException if the adapter passes any other CartoonItem here.
        item as VipItem
        val itemViewLp = itemView.layoutParams
        itemViewLp.height = ChapterAdapter.ITEM_HEIGHT
        itemView.layoutParams = itemViewLp
        tipView.text = "vip - chapterId=${item.chapterId}"
        tipView.setOnClick {

        }
    }
}
