package com.hen.common.data

import com.c.data.Me
import com.c.data.XuSimpleNullResult

/** An envelope of the account API whose data may be absent. */
class HenNullResult<T>(code: Int = 0, message: String = "", data: T? = null) : XuSimpleNullResult<T>(code, message, data)

/** The account as that API answers it. */
class HenUser : Me()
