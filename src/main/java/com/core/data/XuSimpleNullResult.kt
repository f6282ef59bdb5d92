package com.core.data

/** The envelope whose data may be absent, under the name the comment row imports. */
typealias XuSimpleNullResult<T> = com.c.data.XuSimpleNullResult<T>
