package com.base.rv.itemtype

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The row holder of the app's list adapters. */
class ItemHolder(view: View) : RecyclerView.ViewHolder(view)
