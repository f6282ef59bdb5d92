/*
 * Holds the vertical reader and shares ChapterRepository with ComicContainerView through the
 * activity's ViewModelStore. When interceptTouch is on, it consumes touch-down and hands menuEvent
 * to HashHelper.call, so child views don't get that gesture.
 */
package com.belvalix.lib.comic.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.viewmodel.CreationExtras
import com.sybelix.HashHelper
import com.welbeno.ui.callbacks.ChapterRepository

/**
 * 漫画集成 : 阅读容器视图
 */
internal class ComicReaderView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet) {

    private val model: ChapterRepository by ViewModelLazy(
        ChapterRepository::class,
        { (this.context as AppCompatActivity).viewModelStore },
        { (this.context as AppCompatActivity).defaultViewModelProviderFactory },
        { CreationExtras.Empty }
    )
    /**
     * Switched by ComicContainerView.toggleMenu while the menu is open.
     */
    var interceptTouch = false
    /**
     * Kept by ComicContainerView.openChapter so that one reader instance is reused.
     */
    var verticalReader: VerticalReaderView? = null

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (interceptTouch && ev.action == MotionEvent.ACTION_DOWN) {
            HashHelper.call(model.menuEvent)
            return true
        }
        return super.onInterceptTouchEvent(ev)
    }
}
