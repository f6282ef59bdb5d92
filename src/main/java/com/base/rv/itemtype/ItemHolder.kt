package com.base.rv.itemtype

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
