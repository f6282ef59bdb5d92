package com.util

import android.content.Context
import com.zenlavia.Logger

/** The text of the tip at the end of the novel home. */
fun bookTipText(context: Context): String = context.getString(com.milanix.novel.book.R.string.book_home_tip)

fun logD(message: String) = Logger.log(message)
