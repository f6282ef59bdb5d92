package com.milanix.novel.book.ui.reader.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.milanix.novel.book.ui.reader.data.ReadingPage

/** The slot of an advert page between reader pages; [page] is the page it stands for. */
class AdvertContentView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    var page: ReadingPage? = null
}
