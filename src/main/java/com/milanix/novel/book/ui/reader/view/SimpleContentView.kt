/*
 * A placeholder page made of a coloured frame with a centred white-text message; tapping the
 * message asks the reader to continue reading. Its height tracks half of the reader's content
 * view.
 */
package com.milanix.novel.book.ui.reader.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.viewmodel.CreationExtras
import com.zalratec.ReaderViewModel
import com.resources.dp

class SimpleContentView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    companion object {

        /**
         * Shared by every instance and never reset, so the fifth view created gets BLUE again.
         */
        var colorIndex = 0

        val colors = arrayOf(
            Color.BLUE,
            Color.CYAN,
            Color.GREEN,
            Color.MAGENTA
        )
    }

    private val reader: ReaderViewModel by ViewModelLazy(
        ReaderViewModel::class,
        { (this.context as AppCompatActivity).viewModelStore },
        { (this.context as AppCompatActivity).defaultViewModelProviderFactory },
        { CreationExtras.Empty }
    )
    /**
     * Created during construction, so the message is added as a child before the view is first
     * measured.
     */
    val messageView = AppCompatTextView(context, attrs).apply {
        setTextColor(Color.WHITE)
        gravity = Gravity.CENTER
        setBackgroundColor(0x55000000)
        // Each instance takes the next color for its own background
        this@SimpleContentView.setBackgroundColor(colors[colorIndex++ % colors.size])
        setOnClickListener {
            // Forwards the tap to the activity-scoped ReaderViewModel.
            reader.continueReading()
        }
        // The message box is a fixed 160 by 40 dp and centred in the frame.
        addView(this, FrameLayout.LayoutParams(160.dp, 40.dp, Gravity.CENTER))
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width comes from the normal FrameLayout measure, and only the height is overridden.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Height is half of reader.contentView's current height.
        // A 1600 px content view gives 800.
        setMeasuredDimension(
            measuredWidth,
            (reader.contentView.height * 0.5f).toInt()
        )
    }
}
