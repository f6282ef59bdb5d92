package com.core.jet.data

import com.c.data.XuSimpleResult

/** The .html endpoints' envelope: the same `{"code", "message", "data"}` as [XuSimpleResult]. */
typealias SimpleData<T> = XuSimpleResult<T>
