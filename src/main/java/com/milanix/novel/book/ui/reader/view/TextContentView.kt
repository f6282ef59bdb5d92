/*
 * Renders one reading page by drawing a text Layout built by the reader's layoutFactory. setPage
 * rebuilds the layout and requests a redraw. A null page or null content leaves the layout null,
 * so nothing is drawn.
 */
package com.milanix.novel.book.ui.reader.view

import android.content.Context
import android.graphics.Canvas
import android.text.Layout
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.viewmodel.CreationExtras
import com.milanix.novel.book.ui.reader.data.ReadingPage
import com.zalratec.ReaderViewModel

class TextContentView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val reader: ReaderViewModel by ViewModelLazy(
        ReaderViewModel::class,
        { (this.context as AppCompatActivity).viewModelStore },
        { (this.context as AppCompatActivity).defaultViewModelProviderFactory },
        { CreationExtras.Empty }
    )

    /**
     * Assigning this directly does not call invalidate, unlike setPage.
     */
    var layout: Layout? = null

    fun setPage(page: ReadingPage?) {
        layout = reader.createLayout(page?.content)
        invalidate()
    }

    /**
     * This is an extension on ReaderViewModel, so layoutFactory resolves from the reader instance;
     * null content skips the factory and returns null.
     */
    private fun ReaderViewModel.createLayout(content: CharSequence?) = content?.let(layoutFactory::createLayout)

    override fun onDraw(canvas: Canvas) {
        layout?.draw(canvas)
    }
}
