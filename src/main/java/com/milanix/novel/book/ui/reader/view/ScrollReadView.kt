/*
 * A PageView whose content area is a ScrollBodyView, placed into the header and footer frame as
 * soon as it is constructed. AttachBindings is given setBattery, setTime and setTheme.
 * reloadContent refreshes the header from the cursor's page at offset 0 and then reloads every
 * scroll slot.
 */
package com.milanix.novel.book.ui.reader.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.viewmodel.CreationExtras
import com.milanix.novel.book.ui.reader.data.ReaderTheme
import com.pager.AttachBindings
import com.zalratec.ReaderViewModel

@SuppressLint("ViewConstructor")
class ScrollReadView(context: Context, attrs: AttributeSet?) : PageView(context, attrs) {
    /**
     * It uses the same store and class as PageView's private delegate, so it resolves to the same
     * ReaderViewModel instance.
     */
    private val reader: ReaderViewModel by ViewModelLazy(
        ReaderViewModel::class,
        { (this.context as ComponentActivity).viewModelStore },
        { (this.context as ComponentActivity).defaultViewModelProviderFactory },
        { CreationExtras.Empty }
    )
    private val scrollBodyView = ScrollBodyView(context, attrs).apply {
            // Inside apply, this is the ScrollBodyView, while initLayout is called on this
            // ScrollReadView, so the frame is built during construction.
            initLayout(content = this)
    }

    init {
        addOnAttachStateChangeListener(
            AttachBindings(
                ::setBattery,
                ::setTime,
                ::setTheme
            )
        )
    }

    override fun setTheme(theme: ReaderTheme) {
        super.setTheme(theme)
        //重新做一次
        scrollBodyView.invalidate()
    }

    fun reloadContent() {
        showPage(reader.pageCursor.getPage(0))
        scrollBodyView.refreshPages()
    }
}
