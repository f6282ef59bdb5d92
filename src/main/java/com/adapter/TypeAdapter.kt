package com.adapter

import com.itemtype.LayoutItemType
import com.paging.PagedAdapter

/** A list adapter over item kinds (rows by item class), as [PagedAdapter]. */
open class TypeAdapter(vararg types: LayoutItemType) : PagedAdapter(*types)
