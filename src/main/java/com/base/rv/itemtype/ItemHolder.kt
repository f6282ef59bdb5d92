package com.base.rv.itemtype

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The view holder of every list item: just the item's view. */
open class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
