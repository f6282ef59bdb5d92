package com.milanix.novel.book.ui.reader.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.tencent.mmkv.MMKV

/** The reader's first-time guide over the page: how to turn pages and open the menu; a tap closes it for good. */
class GuideView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    init {
        setBackgroundColor(0x99000000.toInt())
        addView(TextView(context).apply {
            text = "点击左右两侧翻页\n点击屏幕中间打开菜单"
            setTextColor(Color.WHITE)
            gravity = Gravity.CENTER
        }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        setOnClickListener {
            guideState = false
            (parent as? ViewGroup)?.removeView(this)
        }
    }

    companion object {
        /** Whether the guide is still to be shown (kept in the "reader" store). */
        @JvmStatic
        var guideState: Boolean
            get() = MMKV.mmkvWithID("reader").decodeBool("guideState", true)
            set(v) { MMKV.mmkvWithID("reader").encode("guideState", v) }

        val shouldShowGuide: Boolean get() = guideState
    }
}
