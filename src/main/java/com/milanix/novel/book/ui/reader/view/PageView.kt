/*
 * Builds a reader page's frame: a header row with the chapter title, a content view that fills the
 * middle, and a footer row with the page number, time and battery. initLayout puts the shared
 * header and footer views into the hierarchy, so it must run once with the content view before the
 * other methods matter; a second call would fail because those views already have a parent.
 * setTheme, setTime, setBattery and showPage then update those views, and showPage reads chapter
 * data from the activity-scoped ReaderViewModel. updateReaderSize passes the content view's
 * measured size to the same view model and repaginates only when that size changes.
 */
package com.milanix.novel.book.ui.reader.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import androidx.activity.ComponentActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.viewmodel.CreationExtras
import com.milanix.novel.book.R
import com.milanix.novel.book.ui.reader.data.ReaderTheme
import com.milanix.novel.book.ui.reader.data.ReadingPage
import com.milanix.novel.book.ui.reader.data.ReadingSize
import com.zenvaren.ContinueReadingClickHandler
import com.display.toPixels
import com.zenlavia.Logger
import com.pager.InsetsHelper
import com.zalratec.ReaderViewModel
import com.ui.callbacks.AttachStateListener
import com.ui.callbacks.PageLayoutChangeListener

abstract class PageView(context: Context, attrs: AttributeSet?) : LinearLayoutCompat(context, attrs) {

    /**初始化ＵＩ时候调用*/
    fun initLayout(content: View) {
        // vPadding is not used as padding; it is the fixed height of the footer row and of the
        // title view.
        val vPadding = resources.toPixels(20).toInt()
        val hPadding = resources.toPixels(15).toInt()
        orientation = VERTICAL
        setBackgroundColor(Color.WHITE)
        // Only horizontal padding is set here; the header's top padding comes from the window
        // inset further down.
        setPadding(hPadding, 0, hPadding, 0)
        val topRowParams = LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            setMargins(0, 0, 0, resources.toPixels(10).toInt())
        }
        addView(topRow, topRowParams)
        // Height 0 with weight 1 gives the content whatever height the header and footer leave.
        addView(content, LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        addView(bottomRow, ViewGroup.LayoutParams.MATCH_PARENT, vPadding)
        topRow.addView(titleView, ViewGroup.LayoutParams.WRAP_CONTENT, vPadding)
        // setCompoundDrawables uses the drawable's current bounds, so they are set explicitly to a
        // 10-unit square. If getDrawable returns null, the title has no arrow.
        val left = ResourcesCompat.getDrawable(resources, R.drawable.commond_arror_left_12, context.theme)?.apply {
            setBounds(0, 0, resources.toPixels(10).toInt(), resources.toPixels(10).toInt())
        }
        titleView.setCompoundDrawables(left, null, null, null)
        titleView.setOnClickListener(ContinueReadingClickHandler(this, 14))
        bottomRow.addView(pageNumberView)
        // The weighted Space pushes the time and battery views to the right edge, with the page
        // number on the left.
        bottomRow.addView(Space(context), LinearLayoutCompat.LayoutParams(0, 1, 1f))
        val timeParams = LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            setMargins(0, 0, resources.toPixels(5).toInt(), 0)
        }
        bottomRow.addView(timeView, timeParams)
        bottomRow.addView(batteryView)
        content.addOnLayoutChangeListener(PageLayoutChangeListener(this, content))
        // If the view is already attached, the top inset is applied to the header now; otherwise
        // AttachStateListener is registered with this view for both arguments.
        if (isAttachedToWindow) topRow.setPadding(0, InsetsHelper.topInset(this), 0, 0) else
            addOnAttachStateChangeListener(AttachStateListener(this, this))
    }

    /**应用主题颜色*/
    open fun setTheme(theme: ReaderTheme) {
        setBackgroundColor(theme.pageBackground)
        titleView.setTextColor(theme.pageContent)
        timeView.setTextColor(theme.pageContent)
        pageNumberView.setTextColor(theme.pageContent)
        batteryView.setColor(theme.pageContent)
        ColorStateList.valueOf(theme.pageContent).also {
            // API 24 and above use the platform tint property; older versions use the AppCompat
            // support property.
            if (Build.VERSION.SDK_INT >= 24) {
                titleView.compoundDrawableTintList = it
            } else {
                titleView.supportCompoundDrawablesTintList = it
            }
        }
    }

    /**设置时间*/
    fun setTime(time: String) {
        timeView.text = time
    }

    /**设置电量*/
    fun setBattery(battery: Int) {
        batteryView.setBattery(battery)
    }

    /**显示章节标题和页码*/
    open fun showPage(page: ReadingPage?) {
        page ?: return
        // A null page, or a chapter missing from reader.chapters, returns early and leaves the
        // previous title and page number on screen.
        val chapter = reader.chapters[page.chapter] ?: return
        titleView.text = chapter.title
        // page.index is zero-based, so index 0 of a 12-page chapter shows "1/12".
        pageNumberView.text = "${page.index + 1}/${chapter.pageCount}"
    }

    /**
     * Uses the activity's ViewModelStore, so every view in the same activity gets the same
     * ReaderViewModel. It is resolved on first access and throws ClassCastException if the context
     * is not a ComponentActivity.
     */
    private val reader: ReaderViewModel by ViewModelLazy(
        ReaderViewModel::class,
        { (this.context as ComponentActivity).viewModelStore },
        { (this.context as ComponentActivity).defaultViewModelProviderFactory },
        { CreationExtras.Empty }
    )
    val topRow = LinearLayoutCompat(context).apply {
        orientation = HORIZONTAL; gravity = Gravity.CENTER_VERTICAL
    }
    val bottomRow = LinearLayoutCompat(context).apply {
        orientation = HORIZONTAL; gravity = Gravity.CENTER_VERTICAL
    }
    val titleView = createTextView(context)
    val timeView = createTextView(context)
    val pageNumberView = createTextView(context)
    val batteryView = BatteryView(context, null)

    companion object {
        // 页眉页脚使用的单行文本
        fun createTextView(context: Context): AppCompatTextView = AppCompatTextView(context).apply {
            textSize = 12f
            gravity = Gravity.CENTER_VERTICAL
            // One line, ellipsized at the end, so a long chapter title cannot make the header
            // taller.
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
        }

        //更新大小
        @JvmStatic
        fun updateReaderSize(view: PageView, content: View) {
            val reader = view.reader
            ReadingSize(content.measuredWidth, content.measuredHeight).let { size ->
                if (reader.readingSize == size || size.isEmpty) return
                // The new size is stored before repaginate() runs. sizeChangedEvent then gets a
                // new Any(), which is never equal to the previous value.
                reader.readingSize = size
                Logger.log("reader.size = $size")
                reader.repaginate()
                reader.sizeChangedEvent.value = Any()
            }
        }
    }
}
