package com.adapters

import com.adapter.SimpleAdapter
import com.itemtype.LayoutItemType

/** The movie tags of the tag page. */
class MovieTagAdapter(type: LayoutItemType) : SimpleAdapter(type)
