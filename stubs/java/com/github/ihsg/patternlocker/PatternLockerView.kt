// Stand-in for PatternLocker's PatternLockerView (com.github.ihsg:PatternLocker is not served): a 3x3 grid
// that reports the cells a finger passes through, with only the members the app calls.
package com.github.ihsg.patternlocker

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

class PatternLockerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    var normalCellView: INormalCellView? = DefaultLockerNormalCellView()
    var hitCellView: IHitCellView? = null
        private set
    private var listener: OnPatternChangeListener? = null
    private val hitIndexList = ArrayList<Int>()
    var isError = false
        private set

    fun setHitCellView(view: IHitCellView?) {
        hitCellView = view
    }

    fun setOnPatternChangedListener(listener: OnPatternChangeListener?) {
        this.listener = listener
    }

    fun updateStatus(isError: Boolean) {
        this.isError = isError
        invalidate()
    }

    fun clearHitState() {
        hitIndexList.clear()
        isError = false
        listener?.onClear(this)
        invalidate()
    }

    /** The cell (0..8, row by row) under a point near a cell's centre, else -1. */
    private fun cellAt(x: Float, y: Float): Int {
        if (width == 0 || height == 0) return -1
        val col = (x * 3 / width).toInt()
        val row = (y * 3 / height).toInt()
        if (col !in 0..2 || row !in 0..2) return -1
        val cx = (col + 0.5f) * width / 3
        val cy = (row + 0.5f) * height / 3
        val r = minOf(width, height) / 6f * 0.7f
        return if ((x - cx) * (x - cx) + (y - cy) * (y - cy) <= r * r) row * 3 + col else -1
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                hitIndexList.clear()
                isError = false
                listener?.onStart(this)
                hit(event)
            }
            MotionEvent.ACTION_MOVE -> hit(event)
            MotionEvent.ACTION_UP -> {
                hit(event)
                listener?.onComplete(this, ArrayList(hitIndexList))
            }
        }
        return true
    }

    private fun hit(event: MotionEvent) {
        val cell = cellAt(event.x, event.y)
        if (cell >= 0 && cell !in hitIndexList) {
            hitIndexList.add(cell)
            listener?.onChange(this, ArrayList(hitIndexList))
        }
    }
}

interface OnPatternChangeListener {
    fun onStart(view: PatternLockerView)
    fun onChange(view: PatternLockerView, hitIndexList: List<Int>)
    fun onComplete(view: PatternLockerView, hitIndexList: List<Int>)
    fun onClear(view: PatternLockerView)
}

interface INormalCellView

interface IHitCellView

class DefaultStyleDecorator(
    var normalColor: Int, var fillColor: Int, var hitColor: Int, var errorColor: Int, var lineWidth: Float,
)

class DefaultLockerNormalCellView : INormalCellView {
    val styleDecorator = DefaultStyleDecorator(0xFFDDDDDD.toInt(), 0xFFFFFFFF.toInt(), 0xFF2196F3.toInt(), 0xFFF44336.toInt(), 2f)
}
