package com.a.jet.data

/** The same server envelope as [com.c.data.XuSimpleResult]. */
typealias SimpleData<T> = com.c.data.XuSimpleResult<T>
